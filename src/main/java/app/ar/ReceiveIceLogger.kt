/*
 * Writes a fixed debug line for each received ICE push message. The unchecked cast is not checked
 * at runtime because of erasure, and the message content is never logged.
 */
package app.ar

import logging.Logger2
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal object ReceiveIceLogger : (PnsData<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: PnsData<*>) = logReceiveIce(data as PnsData<MessageDataConnectionIce>)

    fun logReceiveIce(data: PnsData<MessageDataConnectionIce>) {
        Logger2.logD("receive ice...")
    }
}
