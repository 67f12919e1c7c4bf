package app.ar

import app.json.GsonProvider
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/**
 * Lambda converting PnsData<MessageDataConnectionIce> to MessageDataConnectionIce via JSON round-trip.
 */
private object IceDataParser : (PnsData<MessageDataConnectionIce>) -> MessageDataConnectionIce {
    /**
     * The JSON round-trip builds a fresh MessageDataConnectionIce from whatever object message
     * holds, matching fields by name.
     */
    override fun invoke(it: PnsData<MessageDataConnectionIce>): MessageDataConnectionIce {
        val gson = GsonProvider().gson()
        return gson.fromJson(
            gson.toJson(it.message),
            MessageDataConnectionIce::class.java
        )
    }
}
