/*
 * Retypes a generic PnsData as PnsData<MessageDataConnectionSdp> by writing it to JSON with Gson
 * and reading it back under the ConnectionSdpType token, so the message payload becomes a
 * MessageDataConnectionSdp. PnsSession.observeConnectionSdp maps every SDP message it lets through
 * with the shared INSTANCE.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import json.GsonProvider;

final class ConnectionSdpMapper extends Lambda<PnsData<MessageDataConnectionSdp>> implements Function1<PnsData<?>, PnsData<MessageDataConnectionSdp>> {
    public static final ConnectionSdpMapper INSTANCE = new ConnectionSdpMapper();

    ConnectionSdpMapper() {
        super(1);
    }

    @Override
    public final PnsData<MessageDataConnectionSdp> invoke(PnsData<?> p0) {
        Intrinsics.checkNotNullParameter(p0, "it");
        GsonProvider gsonProvider = new GsonProvider();
        Gson gson = gsonProvider.create();
        // A payload that doesn't fit MessageDataConnectionSdp makes fromJson throw, and the SDP
        // stream then ends with that error.
        Object fromJson = gson.fromJson(gson.toJson(p0), new ConnectionSdpType().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(json, type)");
        return (PnsData<MessageDataConnectionSdp>) fromJson;
    }
}
