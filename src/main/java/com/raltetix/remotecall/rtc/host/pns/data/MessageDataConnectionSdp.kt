/*
 * Carries an SDP body and converts it to a WebRTC session description.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import org.webrtc.SessionDescription

data class MessageDataConnectionSdp(
    val offerType: Int,
    val sessionType: Int,
    val sdp: String
) : BaseMessage() {
    fun toSessionDescription(): SessionDescription {
        val type = SessionDescription.Type.fromCanonicalForm(
            when (offerType) {
                // Only 1 means offer; any other code, such as 0, becomes an answer.
                1 -> "offer"
                else -> "answer"
            }
        )
        return SessionDescription(type, sdp)
    }
}
