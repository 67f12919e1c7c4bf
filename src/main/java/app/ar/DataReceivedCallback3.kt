package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** PnsData<*> consumer that invokes the given callback. */
private class DataReceivedCallback3(private val callback: () -> Unit) : (PnsData<*>) -> Unit {
    /**
     * Reacts to arrival only; the data itself is never inspected.
     */
    override fun invoke(data: PnsData<*>) {
        callback()
    }
}
