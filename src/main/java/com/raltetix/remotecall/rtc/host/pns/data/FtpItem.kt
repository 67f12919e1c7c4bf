/*
 * Pairs a path with a Long size; FtpInfo lists these.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class FtpItem(val path: String, val size: Long) : Serializable
