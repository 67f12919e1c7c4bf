/*
 * Wraps PnsDataFilter.isVoiceChatReady as a one-argument function so
 * PnsSession.observeVoiceChatReady can filter its message stream with it; calls go to the receiver
 * passed in at construction.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class VoiceChatReadyFilter extends FunctionReference implements Function1 {
    VoiceChatReadyFilter(Object object) {
        super(1, object, PnsDataFilter.class, "isVoiceChatReady", "isVoiceChatReady(Lcom/raltetix/remotecall/rtc/host/pns/data/PnsData;)Z", 0);
    }

    public final Boolean invoke(PnsData<?> p0) {
        PnsData<?> p02 = p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // The receiver is cast on every call, so a non-PnsDataFilter receiver fails only when the
        // first message is tested.
        Object result = ((PnsDataFilter) receiver).isVoiceChatReady(p02);
        return (Boolean) result;
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((PnsData<?>) p0);
    }
}
