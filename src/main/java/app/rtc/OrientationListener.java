package app.rtc;

import android.content.Context;
import android.content.res.Resources;
import android.view.OrientationEventListener;

import od.q_2;

/**
 * Emits the configuration orientation rather than the degree value, so every sensor tick repeats
 * the current value.
 */
public final class OrientationListener extends OrientationEventListener {
    final Resources $context;
    final q_2<Integer> $emitter;

    OrientationListener(Context p0, q_2<Integer> p1, Resources p2) {
        super(p0);
        this.$emitter = p1;
        this.$context = p2;
    }

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int degrees) {
        // Degrees outside 0..359 mean the orientation is unknown
        boolean isNormalized = degrees >= 0 && degrees < 360;
        od.h_2 emitter = this.$emitter;
        if (isNormalized) {
            // The value comes from Resources configuration at the moment the sensor reports.
            emitter.f(this.$context.getConfiguration().orientation);
        } else {
            emitter.b();
        }
    }
}
