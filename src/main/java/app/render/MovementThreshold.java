/*
 * Movement test for the camera pipeline: it is true only for a value strictly above 0.002, so
 * 0.002 itself counts as still.
 */
package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MovementThreshold extends Lambda implements Function1 {
    public static final MovementThreshold INSTANCE = new MovementThreshold();
    MovementThreshold() { super(1); }
    public final Boolean invoke(float movement) {
        return movement > 0.002f;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).floatValue());
    }
}
