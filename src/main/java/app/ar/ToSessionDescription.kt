/*
 * Converts parsed SDP message data into a WebRTC SessionDescription by calling the data's own
 * toSessionDescription method.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp
import org.webrtc.SessionDescription

internal object ToSessionDescription : (MessageDataConnectionSdp) -> SessionDescription {
    override fun invoke(messageData: MessageDataConnectionSdp): SessionDescription = messageData.toSessionDescription()
}
