/*
 * Reports to a callback whenever the device switches between landscape and non-landscape.
 * Sensor-driven OrientationListener events are merged with a single reading of the resource
 * configuration taken 250 ms after subscribing. Each value is mapped through LandscapeCheck, and
 * repeats are removed, so the callback runs once at first and then only on a change. start
 * replaces any earlier subscription, and stop ends it.
 */
package app.rtc;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

public final class OrientationMonitor {
    /**
     * Holds the current subscription; it is null until start runs and is not reset by stop.
     */
    private Disposable subscription;

    /**
     * Each subscription creates and enables its own OrientationListener, which feeds the emitter.
     */
    private final Observable<Integer> createOrientationEvents(Context context) {
        Observable create = Observable.create(emitter -> registerOrientationListener(context, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026  listener.enable()\n    }");
        return create;
    }

    /**
     * Defers building the timer until subscription, so the delay counts from start.
     */
    private final Observable<Integer> deferredOrientation(Context context, long millis) {
        Observable defer = Observable.defer(() -> timerOrientation(context, millis));
        Intrinsics.checkNotNullExpressionValue(defer, "defer {\n            val \u2026n.orientation }\n        }");
        return defer;
    }

    private static final void registerOrientationListener(Context $context, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Resources resources = $context.getResources();
        OrientationListener listener = new OrientationListener($context, emitter, resources);
        // The cancellable is set before enable, so disposing the subscription always disables the
        // listener.
        emitter.setCancellable(() -> disableOrientationListener(listener));
        listener.enable();
    }

    private static final void disableOrientationListener(OrientationListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.disable();
    }

    // Emits the configured orientation once after the given delay
    private static final ObservableSource timerOrientation(Context $context, long millis) {
        Intrinsics.checkNotNullParameter($context, "$context");
        Resources resources = $context.getResources();
        // Observable.timer emits on RxJava's computation scheduler, so this value can reach the
        // callback off the main thread.
        Observable timer = Observable.timer(millis, TimeUnit.MILLISECONDS);
        Function1 mapper = new ResourceOrientationMapper(resources);
        // The timer's tick value is ignored; ResourceOrientationMapper reads the configuration at
        // emit time.
        return timer.map(value -> mapToInt(mapper, value));
    }

    /**
     * mapToInt, mapToBool and consume all call the given function and cast its result for use as
     * RxJava lambdas.
     */
    private static final Integer mapToInt(Function1 $tmp0, Object p1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (Integer) $tmp0.invoke(p1);
    }

    private static final Boolean mapToBool(Function1 $tmp0, Object p1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (Boolean) $tmp0.invoke(p1);
    }

    private static final void consume(Function1 $tmp0, Object p1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p1);
    }

    public final void stop() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void start(Context context, Function1<? super Boolean, Unit> onDetectRotation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDetectRotation, "onDetectRotation");
        // Disposing first disables the earlier listener, so calling start twice never leaves two
        // active.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // The delayed read gives an initial value even when the sensor reports nothing, for
        // example when the device lies flat.
        Observable<Integer> orientations = createOrientationEvents(context).mergeWith(deferredOrientation(context, 250L));
        Function1 landscapeCheck = LandscapeCheck.INSTANCE;
        // distinctUntilChanged drops repeats, so a run like landscape, landscape, portrait invokes
        // onDetectRotation twice.
        this.subscription = orientations.map(value -> mapToBool(landscapeCheck, value)).distinctUntilChanged().subscribe(value -> consume(onDetectRotation, value));
    }
}
