package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import functions.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

/**
 * Wraps PnsDataFilter.isReady as a Function1 for Rx filter. The receiver must be a PnsDataFilter
 * or the cast in invoke fails.
 */
final class ReadyFilter extends FunctionReference implements Function1<PnsData<? extends Object>, Boolean> {
    ReadyFilter(Object object) {
        super(1, object, PnsDataFilter.class, "isReady", "isReady(Lcom/raltetix/remotecall/rtc/host/pns/data/PnsData;)Z", 0);
    }

    @Override
    public final Boolean invoke(PnsData<?> p0) {
        PnsData<?> p02 = p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object result = ((PnsDataFilter) receiver).isReady(p02);
        return (Boolean) result;
    }
}
