/*
 * Keeps the generic type PnsData<MessageDataJoinWelcome> available to Gson at run time.
 */
package app.ar;

import com.google.gson.reflect.TypeToken;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

public final class JoinWelcomeType extends TypeToken<PnsData<MessageDataJoinWelcome>> { }
