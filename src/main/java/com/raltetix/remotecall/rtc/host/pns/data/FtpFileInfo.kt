/*
 * Pairs a FileInfo with a key, token, state, error and subdirectory.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class FtpFileInfo(
    val key: String,
    val token: String,
    val state: Int,
    val error: Int,
    val subDir: String,
    val fileInfo: FileInfo
) : Serializable
