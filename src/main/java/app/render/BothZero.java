/*
 * Window function for the camera's stable sequence: it is true when a window's first and last
 * floats are both exactly zero. For example, [0, 0] gives true, while [0, 0.001] gives false.
 */
package app.render;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BothZero extends Lambda implements Function1 {
    public static final BothZero INSTANCE = new BothZero();
    BothZero() { super(1); }
    public final Boolean invoke(List<Float> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // first and last throw on an empty window.
        return CollectionsKt.first(it) == 0f && CollectionsKt.last(it) == 0f;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
