/*
 * Rebuilds a MessageDataConnectionIce from a PnsData's message by serializing the message to JSON
 * and parsing that JSON back into the concrete class.
 */
package app.ar

import json.GsonProvider
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/**
 * Lambda converting PnsData<MessageDataConnectionIce> to MessageDataConnectionIce via JSON round-trip.
 */
private object IceDataParser : (PnsData<MessageDataConnectionIce>) -> MessageDataConnectionIce {
    override fun invoke(it: PnsData<MessageDataConnectionIce>): MessageDataConnectionIce {
        // A new Gson instance is created on every call and is not cached.
        val gson = GsonProvider().create()
        return gson.fromJson(
            gson.toJson(it.getMessage()),
            MessageDataConnectionIce::class.java
        )
    }
}
