/*
 * Sends an SDP push message unchanged through the session's remoteCallEventManager and returns
 * nothing. Invoking the object and calling forwardToTransport have the same effect.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal class MessageForwarder(private val session: SupportSession) : (PnsData<MessageDataConnectionSdp>) -> Unit {
    override fun invoke(it: PnsData<MessageDataConnectionSdp>) = forwardToTransport(it)

    fun forwardToTransport(it: PnsData<MessageDataConnectionSdp>) {
        session.remoteCallEventManager.send(it)
    }
}
