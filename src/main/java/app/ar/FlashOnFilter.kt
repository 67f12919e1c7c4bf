package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isFlashOn on a PnsDataFilter receiver. */
private class FlashOnFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as flash on commands.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isFlashOn(it)
}
