/*
 * Converts a keep-alive start message into its typed form by round-tripping the message payload
 * through Gson.
 */
package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.BaseMessage;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataKeepAlive;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import json.GsonProvider;

import com.google.gson.Gson;

final class KeepAliveParser extends Lambda<MessageDataKeepAlive> implements Function1<PnsData<?>, MessageDataKeepAlive> {
    public static final KeepAliveParser INSTANCE = new KeepAliveParser();

    KeepAliveParser() {
        super(1);
    }

    @Override
    public final MessageDataKeepAlive invoke(PnsData<?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A new Gson comes from GsonProvider for every message, so whatever configuration it
        // applies is used for each parse.
        Gson gson = new GsonProvider().create();
        Object parsed = gson.fromJson(gson.toJsonTree(it.getMessage()), MessageDataKeepAlive.class);
        // A null parse result fails this check and throws inside the controller's map, which
        // errors the keep-alive stream.
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, TRANSFORMED::class.java)");
        return (MessageDataKeepAlive) ((BaseMessage) parsed);
    }
}
