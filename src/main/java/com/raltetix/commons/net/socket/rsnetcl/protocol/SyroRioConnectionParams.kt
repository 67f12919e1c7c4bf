package com.raltetix.commons.net.socket.rsnetcl.protocol

/**
 * Where and as whom a relay client joins: the relay server (uri, port), the room and its type, the user id and
 * user info, and the proxy to go through (null: none).
 */
data class SyroRioConnectionParams(
    val uri: String,
    val port: String,
    val roomId: String,
    val roomType: Int,
    val userId: String,
    val userInfo: String,
    val proxyInfo: SyroRioProxyInfo? = null
)
