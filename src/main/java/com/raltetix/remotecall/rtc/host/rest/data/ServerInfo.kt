/*
 * Describes one server entry and builds connection strings from its host and port.
 */
package com.raltetix.remotecall.rtc.host.rest.data

import java.io.Serializable

data class ServerInfo(
    val id: String,
    val host: String,
    val port: Int,
    val username: String,
    val password: String
) : Serializable {
    /**
     * The no-argument form fills every string with an empty value and sets port to -1.
     */
    constructor() : this("", "", -1, "", "")

    private fun stunServers(): List<String> {
        return listOf("stun:$host:$port?transport=udp", "stun:$host:$port?transport=tcp")
    }

    private fun turnServers(): List<String> {
        return listOf("turn:$host:$port?transport=udp", "turn:$host:$port?transport=tcp")
    }

    /**
     * Returns only the TURN pair. For example, host a and port 3478 give turn:a:3478?transport=udp
     * and turn:a:3478?transport=tcp.
     */
    fun extractIceServerUrls(): List<String> {
        return turnServers()
    }

    fun toSsl(): String {
        return "ssl://$host:$port"
    }
}
