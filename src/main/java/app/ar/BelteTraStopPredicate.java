package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless filter shared through INSTANCE. It throws on a null event and otherwise defers to
 * PnsDataFilter.isBelteTraStop.
 */
final class BelteTraStopPredicate extends Lambda<Boolean> implements Function1<PnsData<?>, Boolean> {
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
