package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isLeave on a PnsDataFilter receiver. */
private class LeaveFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as leave notices.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isLeave(it)
}
