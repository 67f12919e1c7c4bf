/*
 * Turns each (interval, active) pair from the controller's combineLatest into a stream: while
 * active it emits true once per period, otherwise a single false.
 */
package keepalive;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.Pair;

final class IntervalSwitch extends Lambda implements Function1 {
    public static final IntervalSwitch INSTANCE = new IntervalSwitch();

    IntervalSwitch() {
        super(1);
    }

    private static final Boolean mapToBoolean(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    public final ObservableSource<? extends Boolean> invoke(Pair<Long, Boolean> it) {
        ObservableSource observableSource;
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        Long interval = it.getFirst();
        Boolean nextActive = it.getSecond();
        Intrinsics.checkNotNullExpressionValue(nextActive, "nextA");
        // Observable.interval waits one full period before its first tick, so with interval 4000
        // the first true comes after 4000 ms, then one every 4000 ms.
        if (nextActive.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(interval, "interval");
            Observable ticks = Observable.interval(interval.longValue(), TimeUnit.MILLISECONDS);
            Function1 tickTrue = TickTrue.INSTANCE;
            Observable result = ticks.map(value -> mapToBoolean(tickTrue, value));
            observableSource = result;
        } else {
            // When inactive, one false is emitted and no timer runs; the controller's switchMap
            // disposes any earlier timer when a new pair arrives.
            observableSource = Observable.just(Boolean.FALSE);
        }
        return observableSource;
    }

    @Override
    public Object invoke(Object value) {
        return invoke((Pair) value);
    }
}
