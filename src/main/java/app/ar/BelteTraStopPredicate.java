package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

/**
 * A stateless filter shared through INSTANCE. It throws on a null event and otherwise defers to
 * PnsDataFilter.isBelteTraStop.
 */
final class BelteTraStopPredicate extends Lambda implements Function1<PnsData<?>, Boolean> {
    public static final BelteTraStopPredicate INSTANCE = new BelteTraStopPredicate();

    BelteTraStopPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(PnsData<?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return PnsDataFilter.INSTANCE.isBelteTraStop(it);
    }
}
