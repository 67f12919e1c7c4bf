package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isRequestVoiceChat on a PnsDataFilter receiver. */
private class VoiceChatRequestFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as voice chat requests.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isRequestVoiceChat(it)
}
