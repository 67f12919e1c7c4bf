/*
 * Describes a keyed list of FtpItems with numeric type, mode, state, error, count and size.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class FtpInfo(
    val key: String,
    val type: Int = 0,
    val mode: Int = 0,
    val state: Int = 5,
    val error: Int = 0,
    val count: Int = 0,
    val size: Long = 0L,
    val ftpItems: List<FtpItem> = listOf()
) : Serializable
