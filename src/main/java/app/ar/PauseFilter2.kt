package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isPause on a PnsDataFilter receiver. */
private class PauseFilter2(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * Same test as PauseFilter: true only for messages reported as pause.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isPause(it)
}
