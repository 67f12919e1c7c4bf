package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isStopVoiceChat on a PnsDataFilter receiver. */
private class StopVoiceChatFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as stop voice chat requests.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isStopVoiceChat(it)
}
