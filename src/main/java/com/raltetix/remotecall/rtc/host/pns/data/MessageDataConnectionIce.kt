/*
 * Carries one ICE candidate plus its offer and session type codes.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataConnectionIce(
    val offerType: Int,
    val sessionType: Int,
    val sdpMLineIndex: Int,
    val sdpMid: String,
    val candidate: String
) : BaseMessage() {
}
