/*
 * Retypes an untyped push message by serializing it to JSON and parsing it back with
 * JoinWelcomeTypeToken's generic type. A new Gson instance is created on each call.
 */
package app.ar

import json.GsonProvider
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal object JoinWelcomeParser : (PnsData<*>) -> PnsData<MessageDataJoinWelcome> {
    override fun invoke(it: PnsData<*>): PnsData<MessageDataJoinWelcome> =
        GsonProvider().create().let { gson -> gson.fromJson<PnsData<MessageDataJoinWelcome>>(gson.toJson(it), JoinWelcomeTypeToken().type) }
}
