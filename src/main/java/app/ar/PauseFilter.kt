package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isPause on a PnsDataFilter receiver. */
private class PauseFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as pause requests.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isPause(it)
}
