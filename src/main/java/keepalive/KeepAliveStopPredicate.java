/*
 * Bound reference to PnsDataFilter.isKeepAliveStop, used by the controller to pick keep-alive stop
 * messages out of this client's message stream.
 */
package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class KeepAliveStopPredicate extends FunctionReferenceImpl implements Function1 {
    /**
     * The receiver passed here is the object each call goes to; it must be a PnsDataFilter or
     * invoke fails its cast.
     */
    KeepAliveStopPredicate(Object data) {
        super(1, data, PnsDataFilter.class, "isKeepAliveStop", "isKeepAliveStop(Lcom/raltetix/remotecall/rtc/host/pns/data/PnsData;)Z", 0);
    }

    public final Boolean invoke(PnsData<?> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ((PnsDataFilter) this.receiver).isKeepAliveStop(p0);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((PnsData<?>) p0);
    }
}
