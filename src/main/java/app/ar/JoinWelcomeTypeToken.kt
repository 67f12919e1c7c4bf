/*
 * Keeps the full generic type PnsData<MessageDataJoinWelcome> available to Gson at runtime,
 * because erasure would otherwise drop it.
 */
package app.ar

import com.google.gson.reflect.TypeToken
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

class JoinWelcomeTypeToken : TypeToken<PnsData<MessageDataJoinWelcome>>()
