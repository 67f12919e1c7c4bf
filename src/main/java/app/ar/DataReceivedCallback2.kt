package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** PnsData<*> consumer that invokes the given callback. */
private class DataReceivedCallback2(private val callback: () -> Unit) : (PnsData<*>) -> Unit {
    /**
     * Payload is ignored; every delivered message triggers the callback exactly once.
     */
    override fun invoke(data: PnsData<*>) {
        callback()
    }
}
