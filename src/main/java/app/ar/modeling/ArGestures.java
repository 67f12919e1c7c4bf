/*
 * Builds point gestures from one Kotlin callback, so a caller gets a gesture without writing a
 * PointGesture subclass.
 */
package app.ar.modeling;

import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ArGestures {
    public static final PointGesture createPointGesture(final Function3<? super PointGesture, ? super ArObject, ? super ArFrameState, Unit> onUpdate) {
        // The gesture starts enabled, and onStart and onUpdate both call the callback with the
        // gesture itself, the object and the frame state, so the callback also runs on the first
        // frame.
        return new PointGesture(true) {
            @Override
            public void onStart(final ArObject arObject, final ArFrameState arScene) {
                onUpdate.invoke(this, arObject, arScene);
            }

            @Override
            public void onUpdate(final ArObject arObject, final ArFrameState arScene) {
                onUpdate.invoke(this, arObject, arScene);
            }
        };
    }
}
