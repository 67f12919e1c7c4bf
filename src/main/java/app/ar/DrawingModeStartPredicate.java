/*
 * Binds PnsDataFilter.isDrawingModeStart to the receiver passed at construction and exposes it as
 * a one-argument function. The typed invoke throws on a null message and returns the filter's
 * answer boxed as a Boolean; the untyped invoke casts its argument to PnsData and delegates to it.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DrawingModeStartPredicate extends FunctionReferenceImpl implements Function1 {
    DrawingModeStartPredicate(Object receiver) {
        super(1, receiver, PnsDataFilter.class, "isDrawingModeStart", "isDrawingModeStart(Lcom/raltetix/remotecall/rtc/host/pns/data/PnsData;)Z", 0);
    }

    public final Boolean invoke(PnsData<?> p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // The receiver must be a PnsDataFilter, or this cast throws on every call.
        return Boolean.valueOf(((PnsDataFilter) this.receiver).isDrawingModeStart(p1));
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((PnsData<?>) p0);
    }
}
