/*
 * Turns a no-argument action into a push-message consumer: each message runs the action, and the
 * message's content is ignored.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal class InvokeAction(private val action: () -> Unit) : (PnsData<*>) -> Unit {
    override fun invoke(data: PnsData<*>) = runAction(data)

    fun runAction(data: PnsData<*>) {
        action()
    }
}
