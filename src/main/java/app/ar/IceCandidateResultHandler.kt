package app.ar

import logging.Logger2
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import io.reactivex.rxjava3.core.Observable
import org.webrtc.IceCandidate

/**
 * Lambda that forwards ICE responses from the signaling channel
 * to [SupportSession].signaling.handleResponse; failures are logged and swallowed.
 */
private class IceCandidateResultHandler(
    private val observable: Observable<IceCandidate>,
    private val session: SupportSession
) : (PnsData<MessageDataConnectionIce>) -> Unit {
    override fun invoke(nextResponseData: PnsData<MessageDataConnectionIce>) {
        // Any Throwable, Errors included, is logged and dropped here, so a failed response never
        // propagates to the caller.
        try {
            session.handleResponse(nextResponseData)
        } catch (e: Throwable) {
            Logger2.e(e)
        }
    }
}
