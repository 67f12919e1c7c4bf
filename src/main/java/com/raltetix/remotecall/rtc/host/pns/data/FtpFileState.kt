/*
 * Holds FtpFileInfo's key, token, state and error, minus subDir and fileInfo.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class FtpFileState(
    val key: String,
    val token: String,
    val state: Int,
    val error: Int
)
