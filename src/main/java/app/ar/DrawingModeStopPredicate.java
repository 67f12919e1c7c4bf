/*
 * Binds PnsDataFilter.isDrawingModeStop to the receiver given at construction as a one-argument
 * function. The typed invoke throws on a null message and returns the filter's result boxed as a
 * Boolean; the untyped invoke casts to PnsData and calls it.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DrawingModeStopPredicate extends FunctionReferenceImpl implements Function1 {
    DrawingModeStopPredicate(Object receiver) {
        super(1, receiver, PnsDataFilter.class, "isDrawingModeStop", "isDrawingModeStop(Lcom/raltetix/remotecall/rtc/host/pns/data/PnsData;)Z", 0);
    }

    public final Boolean invoke(PnsData<?> p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // The receiver must be a PnsDataFilter, or this cast throws on every call.
        return Boolean.valueOf(((PnsDataFilter) this.receiver).isDrawingModeStop(p1));
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((PnsData<?>) p0);
    }
}
