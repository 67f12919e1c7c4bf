/*
 * Consumes the typed welcome at the end of PnsSession's welcome stream. It records the sender's
 * client id as the session's viewer id, which sendToViewer needs, then stores the welcome payload
 * on the session for getJoinWelcome.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import kotlin.Unit;

import json.GsonProvider;

final class JoinWelcomeHandler extends Lambda implements Function1 {
    final PnsSession session;

    JoinWelcomeHandler(PnsSession pnsSession) {
        super(1);
        this.session = pnsSession;
    }

    // Remembers the viewer that sent the welcome and keeps the welcome message.
    public final void handle(PnsData<MessageDataJoinWelcome> pnsData) {
        // The viewer id is written before the payload is parsed, so it stays recorded even if the
        // parse below throws.
        PnsSession.setViewerId(session, pnsData.getClientId());
        PnsSession pnsSession = this.session;
        GsonProvider gsonProvider = new GsonProvider();
        Gson gson = gsonProvider.create();
        // Round-trips the message through JSON into MessageDataJoinWelcome, so the stored object
        // has that class whatever runtime type getMessage returned; a message that won't parse
        // throws here.
        Object object = gson.fromJson(gson.toJson(pnsData.getMessage()), MessageDataJoinWelcome.class);
        Intrinsics.checkNotNullExpressionValue(object, "gson.fromJson(json, TRANSFORMED::class.java)");
        pnsSession.setJoinWelcome((MessageDataJoinWelcome) object);
    }

    @Override
    public Object invoke(Object p0) {
        handle((PnsData<MessageDataJoinWelcome>) p0);
        return Unit.INSTANCE;
    }


}
