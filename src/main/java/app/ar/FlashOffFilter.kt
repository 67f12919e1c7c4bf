package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isFlashOff on a PnsDataFilter receiver. */
private class FlashOffFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as flash off commands.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isFlashOff(it)
}
