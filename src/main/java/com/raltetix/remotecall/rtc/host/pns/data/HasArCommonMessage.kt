package com.raltetix.remotecall.rtc.host.pns.data

/**
 * Reason and tag are boxed Integers, so implementations may return null.
 */
interface HasArCommonMessage {
    val reason: Int?
    val reasonMessage: String?
    val tag: Int?
}
