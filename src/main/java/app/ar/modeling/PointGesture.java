/*
 * Runs a time-based gesture over modeling passes: on the first enabled pass it records the frame
 * timestamp and calls onStart, and on each later enabled pass it stores the time since that start
 * and calls onUpdate. Nothing here resets started, so onStart fires once per instance; the touch
 * hooks are empty defaults for subclasses.
 */
package app.ar.modeling;

import android.graphics.PointF;

import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class PointGesture extends ModelingNode {
    private boolean enabled;
    private boolean started;
    private int startTime;
    private int elapsed;

    public PointGesture() {
        this(false, 1, null);
    }

    @Override
    public void onModelingArgs(final ModelingArgs modelingArgs) {
        super.onModelingArgs(modelingArgs);
        if (!enabled) {
            return;
        }
        if (started) {
            // For example, a start at 1000 and a frame at 1016 give elapsed 16, in the projection
            // timestamp's units.
            elapsed = modelingArgs.getScene().getProjection().getTimestamp() - startTime;
            onUpdate(modelingArgs.getArObject(), modelingArgs.getScene());
        } else {
            startTime = modelingArgs.getScene().getProjection().getTimestamp();
            onStart(modelingArgs.getArObject(), modelingArgs.getScene());
            started = true;
        }
    }

    public void onTouchDown(final ArObject arObject, final ArFrameState arScene, final List<? extends PointF> points, final int pointerId) {
    }

    public void onTouchMove(final ArObject arObject, final ArFrameState arScene, final List<? extends PointF> points, final int pointerId) {
    }

    public void onTouchUp(final ArObject arObject, final ArFrameState arScene, final List<? extends PointF> points, final int pointerId) {
    }

    public void onStart(final ArObject arObject, final ArFrameState arScene) {
    }

    public PointGesture(boolean enabled) {
        super();
        this.enabled = enabled;
        startTime = -1;
    }

    public abstract void onUpdate(final ArObject p0, final ArFrameState p1);

    public PointGesture(boolean enabled, int n, DefaultConstructorMarker marker) {
        // Bit 1 of n forces enabled to true, so the no-argument constructor yields an enabled
        // gesture although it passes false.
        this((n & 0x1) != 0 ? true : enabled);
    }
}
