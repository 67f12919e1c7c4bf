package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** PnsData<*> consumer that invokes the given callback. */
private class DataReceivedCallback4(private val callback: () -> Unit) : (PnsData<*>) -> Unit {
    /**
     * Only arrival matters; the callback receives nothing from the message.
     */
    override fun invoke(data: PnsData<*>) {
        callback()
    }
}
