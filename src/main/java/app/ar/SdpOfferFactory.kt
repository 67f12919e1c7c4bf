/*
 * Builds an SDP offer push message from an SDP string by passing the session's selfId, the
 * mediaType fixed at construction, and the string to PnsDataFactory.sdpOffer. selfId is read on
 * each call.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory

internal class SdpOfferFactory(private val session: SupportSession, private val mediaType: Int) : (String) -> PnsData<MessageDataConnectionSdp> {
    override fun invoke(it: String): PnsData<MessageDataConnectionSdp> = PnsDataFactory.sdpOffer(session.selfId, mediaType, it)
}
