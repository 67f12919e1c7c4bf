/*
 * Converts a push message's payload to JSON and parses it back with a new Gson instance. The
 * result is a newly built MessageDataConnectionSdp made from the payload's serialized fields.
 */
package app.ar

import json.GsonProvider
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal object SdpMessageParser : (PnsData<MessageDataConnectionSdp>) -> MessageDataConnectionSdp {
    override fun invoke(it: PnsData<MessageDataConnectionSdp>): MessageDataConnectionSdp =
        GsonProvider().create().let { gson -> gson.fromJson(gson.toJson(it.getMessage()), MessageDataConnectionSdp::class.java) }
}
