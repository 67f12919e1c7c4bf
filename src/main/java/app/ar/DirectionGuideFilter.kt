package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isDirectionGuide on a PnsDataFilter receiver. */
private class DirectionGuideFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as direction guides.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isDirectionGuide(it)
}
