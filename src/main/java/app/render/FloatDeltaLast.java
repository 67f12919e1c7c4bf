/*
 * Window function in the camera's moving pipeline: it gives the absolute difference between a
 * window's last and first floats. For example, [0.010, 0.004] gives 0.006.
 */
package app.render;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FloatDeltaLast extends Lambda implements Function1 {
    public static final FloatDeltaLast INSTANCE = new FloatDeltaLast();
    FloatDeltaLast() { super(1); }
    public final Float invoke(List<Float> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // first and last throw on an empty window.
        return Math.abs(CollectionsKt.last(it) - CollectionsKt.first(it));
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
