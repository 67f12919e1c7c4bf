/*
 * Pairs a key of any type with a transition function that takes a composable content lambda plus a
 * Composer and an Integer. Equality, hashing and printing all use both values, so two items are
 * equal only when their keys and their transitions are both equal.
 */
package animation.fade;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class FadeAnimationItem<T> {

    public FadeAnimationItem(T key,Function3<? super Function2<? super Composer, ? super Integer, Unit>, ? super Composer, ? super Integer, Unit> transition) {
        // Throws before any field is set if transition is null; the key alone may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transition, "transition");
        this.key = key;
        this.transition = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) transition;
    }

    private final T key;
    private final Function3<Function2<? super Composer, ? super Integer, Unit>,Composer, Integer, Unit> transition;

    public final T getKey() {
        return this.key;
    }

    public final Function3<Function2<? super Composer, ? super Integer, Unit>,Composer, Integer, Unit> getTransition() {
        return this.transition;
    }

    public final T component1() {
        return this.key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FadeAnimationItem)) return false;
        FadeAnimationItem that = (FadeAnimationItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.transition, that.transition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        T key = this.key;
        // A null key counts as 0, so a key hashing to 5 with a transition hashing to 7 gives 5 *
        // 31 + 7 = 162, and a null key with the same transition gives 7.
        return (key == null ? 0 : key.hashCode()) * 31 + this.transition.hashCode();
    }

    @Override
    public String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
