/*
 * Handles a push message by running the stored callback first and then disabling the session's
 * audio controller. The message itself is not read, and invoke and runCallbackAndDisable do the
 * same thing.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal class CallbackThenDisable(private val callback: () -> Unit, private val session: SupportSession) : (PnsData<*>) -> Unit {
    override fun invoke(data: PnsData<*>) = runCallbackAndDisable(data)

    fun runCallbackAndDisable(data: PnsData<*>) {
        callback()
        session.audioController.setEnabled(false)
    }
}
