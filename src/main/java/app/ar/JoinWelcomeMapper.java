/*
 * Retypes a generic PnsData as PnsData<MessageDataJoinWelcome> by a Gson round trip against the
 * JoinWelcomeType token. PnsSession's welcome stream applies the shared INSTANCE after its
 * timeout; a parse error is not a TimeoutException, so WelcomeTimeoutFallback passes it on
 * unchanged and the welcome wait fails with it.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import json.GsonProvider;

final class JoinWelcomeMapper extends Lambda<PnsData<MessageDataJoinWelcome>> implements Function1<PnsData<?>, PnsData<MessageDataJoinWelcome>> {
    public static final JoinWelcomeMapper INSTANCE = new JoinWelcomeMapper();

    JoinWelcomeMapper() {
        super(1);
    }

    @Override
    public final PnsData<MessageDataJoinWelcome> invoke(PnsData<?> p0) {
        Intrinsics.checkNotNullParameter(p0, "it");
        GsonProvider gsonProvider = new GsonProvider();
        Gson gson = gsonProvider.create();
        Object fromJson = gson.fromJson(gson.toJson(p0), new JoinWelcomeType().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(json, type)");
        return (PnsData<MessageDataJoinWelcome>) fromJson;
    }
}
