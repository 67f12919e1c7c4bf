/*
 * Window function for the second differencing stage of the camera's moving pipeline: the absolute
 * difference between a window's last and first floats. For example, [0.006, 0.001] gives 0.005.
 */
package app.render;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FloatDeltaLastCopy extends Lambda implements Function1 {
    public static final FloatDeltaLastCopy INSTANCE = new FloatDeltaLastCopy();
    FloatDeltaLastCopy() { super(1); }
    public final Float invoke(List<Float> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Math.abs(CollectionsKt.last(it) - CollectionsKt.first(it));
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
