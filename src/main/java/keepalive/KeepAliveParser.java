package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.BaseMessage;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataKeepAlive;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

import json.GsonProvider;

import json.Gson;

/**
 * Reads a start message body as MessageDataKeepAlive by passing it through Gson.
 */
final class KeepAliveParser extends Lambda<MessageDataKeepAlive> implements Function1<PnsData<?>, MessageDataKeepAlive> {
    public static final KeepAliveParser INSTANCE = new KeepAliveParser();

    KeepAliveParser() {
        super(1);
    }

    @Override
    public final MessageDataKeepAlive invoke(PnsData<?> it) {
        Intrinsics.h(it, "it");
        // A new Gson is built for each message. A parse failure throws and ends the keep-alive
        // stream with an error.
        Gson gson = new GsonProvider().create();
        Object parsed = gson.i(gson.r(it.getMessage()), MessageDataKeepAlive.class);
        Intrinsics.g(parsed, "gson.fromJson(json, TRANSFORMED::class.java)");
        return (MessageDataKeepAlive) ((BaseMessage) parsed);
    }
}
