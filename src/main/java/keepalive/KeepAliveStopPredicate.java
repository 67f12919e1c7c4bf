package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import gf.Function1;

import hf.FunctionReferenceImpl;
import hf.Intrinsics;

/**
 * Stop-message test bound to the PnsDataFilter passed in; KeepAliveController passes
 * PnsDataFilter.INSTANCE.
 */
final class KeepAliveStopPredicate extends FunctionReferenceImpl implements Function1<PnsData<?>, Boolean> {
    KeepAliveStopPredicate(Object data) {
        super(1, data, PnsDataFilter.class, "isKeepAliveStop", "isKeepAliveStop(Lcom/raltetix/remotecall/rtc/host/pns/data/PnsData;)Z", 0);
    }

    @Override
    public final Boolean invoke(PnsData<?> p0) {
        Intrinsics.h(p0, "p0");
        return ((PnsDataFilter) this.b).isKeepAliveStop(p0);
    }
}
