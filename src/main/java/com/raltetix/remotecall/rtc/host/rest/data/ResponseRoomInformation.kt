/*
 * Room details for a session: its identifiers, its topic path, two optional viewer flags, three
 * server lists and optional push credentials. Those credentials are a token and a topic prefix.
 */
package com.raltetix.remotecall.rtc.host.rest.data

data class ResponseRoomInformation(
    val roomId: String,
    val sessionId: String,
    val clientId: String,
    val topicPath: String,
    val sendViewerScreen: Boolean? = null,
    val agreeBeforeMobileSupport: Boolean? = null,
    val syrorioServers: List<ServerInfo>,
    val pushServers: List<ServerInfo>,
    val turnServers: List<ServerInfo>,
    val isDemoCautions:Boolean = false,
    val pnsAuth: PnsAuth?
) : BaseResponse() {
    data class PnsAuth(
        val token: String,
        val topicPrefix: String
    )
}
