/*
 * Bundles an address and port with an optional id and pwd, both null by default.
 */
package com.raltetix.commons.net.socket.rsnetcl.protocol

data class SyroRioProxyInfo(
        val address: String,
        val port: Int,
        val id: String? = null,
        val pwd: String? = null
)
