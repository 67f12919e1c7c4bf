package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isRecordConsentRequest on a PnsDataFilter receiver. */
private class RecordConsentFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as recording consent requests.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isRecordConsentRequest(it)
}
