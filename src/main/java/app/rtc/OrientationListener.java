package app.rtc;

import android.content.Context;
import android.content.res.Resources;
import android.view.OrientationEventListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Emits the configuration orientation rather than the degree value, so every sensor tick repeats
 * the current value.
 */
public final class OrientationListener extends OrientationEventListener {
    final Resources $context;
    final ObservableEmitter<Integer> $emitter;

    OrientationListener(Context p0, ObservableEmitter<Integer> p1, Resources p2) {
        super(p0);
        this.$emitter = p1;
        this.$context = p2;
    }

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int degrees) {
        // Degrees outside 0..359 mean the orientation is unknown
        boolean isNormalized = degrees >= 0 && degrees < 360;
        io.reactivex.rxjava3.core.Emitter emitter = this.$emitter;
        // An unknown orientation (e.g. device lying flat) sends nothing and keeps listening.
        if (isNormalized) {
            // The value comes from Resources configuration at the moment the sensor reports.
            emitter.onNext(this.$context.getConfiguration().orientation);
        }
    }
}
