package keepalive;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

import java.util.concurrent.TimeUnit;

import od.Observable;
import od.ObservableSource;

import te.Pair;

/**
 * Turns each pair of interval and active flag into a tick stream while active, or a single false
 * while inactive.
 */
final class IntervalSwitch extends Lambda implements Function1 {
    public static final IntervalSwitch INSTANCE = new IntervalSwitch();

    IntervalSwitch() {
        super(1);
    }

    private static final Boolean mapToBoolean(Function1 function, Object value) {
        Intrinsics.h(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    public final ObservableSource<? extends Boolean> invoke(Pair<Long, Boolean> it) {
        ObservableSource observableSource;
        Intrinsics.h(it, "<name for destructuring parameter 0>");
        Long interval = it.a();
        Boolean nextActive = it.b();
        Intrinsics.g(nextActive, "nextA");
        if (nextActive.booleanValue()) {
            Intrinsics.g(interval, "interval");
            // Interval is in milliseconds; the first tick comes after one full interval, not at
            // once.
            Observable ticks = Observable.f0(interval.longValue(), TimeUnit.MILLISECONDS);
            Function1 tickTrue = TickTrue.INSTANCE;
            Observable result = ticks.h0(value -> mapToBoolean(tickTrue, value));
            observableSource = result;
        } else {
            observableSource = Observable.g0(Boolean.FALSE);
        }
        return observableSource;
    }

    @Override
    public Object invoke(Object value) {
        return invoke((Pair) value);
    }
}
