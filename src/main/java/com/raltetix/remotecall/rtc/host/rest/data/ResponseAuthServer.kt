/*
 * Holds an auth server's address and port, plus useSsl as an integer.
 */
package com.raltetix.remotecall.rtc.host.rest.data

data class ResponseAuthServer(
    val authServerAddr: String,
    val authServerPort: Int,
    val useSsl: Int
)
