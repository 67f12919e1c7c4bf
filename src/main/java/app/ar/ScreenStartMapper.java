/*
 * Retypes a generic PnsData as PnsData<MessageDataScreen> through a Gson round trip against the
 * ScreenStartType token. PnsSession's screen-start stream discards the result, so in practice this
 * acts as a check that the payload parses as MessageDataScreen.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataScreen;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import json.GsonProvider;

final class ScreenStartMapper extends Lambda<PnsData<MessageDataScreen>> implements Function1<PnsData<?>, PnsData<MessageDataScreen>> {
    public static final ScreenStartMapper INSTANCE = new ScreenStartMapper();

    ScreenStartMapper() {
        super(1);
    }

    @Override
    public final PnsData<MessageDataScreen> invoke(PnsData<?> p0) {
        Intrinsics.checkNotNullParameter(p0, "it");
        GsonProvider gsonProvider = new GsonProvider();
        Gson gson = gsonProvider.create();
        // A payload that won't parse as MessageDataScreen throws here and fails the screen-start
        // Completable.
        Object fromJson = gson.fromJson(gson.toJson(p0), new ScreenStartType().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(json, type)");
        return (PnsData<MessageDataScreen>) fromJson;
    }
}
