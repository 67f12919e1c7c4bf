/*
 * Lets a no-argument callback be used where a one-argument function is expected: invoke casts the
 * value to PnsData, drops it, runs the stored function and returns Unit.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DrawingModeStopCallback extends Lambda implements Function1 {
    final Function0<Unit> function;

    DrawingModeStopCallback(Function0<Unit> functionc) {
        super(1);
        this.function = functionc;
    }

    public final void onDrawingEvent(PnsData<?> pnsData) {
        this.function.invoke();
    }

    @Override
    public Object invoke(Object data) {
        this.onDrawingEvent((PnsData<?>) data);
        return Unit.INSTANCE;
    }
}
