package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** PnsData<*> consumer that invokes the given callback. */
private class DataReceivedCallback(private val callback: () -> Unit) : (PnsData<*>) -> Unit {
    /**
     * The message content is ignored; only its arrival triggers the callback.
     */
    override fun invoke(data: PnsData<*>) {
        callback()
    }
}
