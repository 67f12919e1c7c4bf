/*
 * Turns normalized cursor positions into scene points and thins them out by distance, remembering
 * the last accepted point between calls.
 */
package ar.solmerel;

import android.graphics.PointF;

import app.ar2.HitTester;
import app.selvotix.model.ArFrameState;
import com.raltetix.remotecall.rtc.host.pns.data.ScreenPosition;
import kotlin.jvm.internal.Intrinsics;
import matrix.Vector3;

public final class CursorTracker {

    private Vector3 lastPoint;

    /* Returns the new point, or null when it is too close to the last accepted one. */
    public final Vector3 filterPoint(ArFrameState scene, ScreenPosition nextPoint, boolean force) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(nextPoint, "nextPoint");

        final float x = nextPoint.getXRatio() * scene.getViewSize().getWidth();
        final float y = nextPoint.getYRatio() * scene.getViewSize().getHeight();

        final Vector3 position = HitTester.INSTANCE.hitTest(scene, new PointF(x, y), 0.001f, true);
        final Vector3 last = lastPoint;

        // A point is kept when there is no earlier one, when force is set, or when it lies more
        // than 0.0075 from the last accepted point. For example, after (0,0,0) a point at
        // (0.005,0,0) returns null and leaves lastPoint unchanged.
        return (last != null && position.minus(last).length() > 0.0075f) || force || last == null
        ?    (lastPoint =  position) : null;
    }
}
