package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/** Bound reference to isChangeToRearCamera on a PnsDataFilter receiver. */
private class RearCameraChangeFilter(private val receiver: PnsDataFilter) : (PnsData<*>) -> Boolean {
    /**
     * True only for messages the receiver reports as rear camera switches.
     */
    override fun invoke(it: PnsData<*>): Boolean = receiver.isChangeToRearCamera(it)
}
