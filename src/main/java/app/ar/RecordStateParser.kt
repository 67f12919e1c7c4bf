/*
 * Extracts the record-state payload of a push message: it serializes getMessage() to JSON with a
 * fresh Gson instance and parses that JSON as MessageDataRecordState.
 */
package app.ar

import json.GsonProvider
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataRecordState
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

internal object RecordStateParser : (PnsData<*>) -> MessageDataRecordState {
    override fun invoke(it: PnsData<*>): MessageDataRecordState =
        GsonProvider().create().let { gson -> gson.fromJson(gson.toJson(it.getMessage()), MessageDataRecordState::class.java) }

}
