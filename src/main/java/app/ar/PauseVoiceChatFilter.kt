package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isPauseVoiceChat on a PnsDataFilter receiver. */
private class PauseVoiceChatFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as voice chat pauses.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isPauseVoiceChat(it)
}
