/*
 * Holds key, state and error, like FtpFileState minus its token.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class FtpState(
    val key: String,
    val state: Int,
    val error: Int
) : Serializable
