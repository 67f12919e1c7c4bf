package animation.fade;

import gf.p_2;
import gf.q_2;
import i0.l_2;
import te.z_2;

/**
 * Equality and hashing use both key and transition, so two items with the same key but different
 * transitions are not equal.
 */
final class FadeAnimationItem<T> {

    public FadeAnimationItem(T key,q_2<? super p_2<? super l_2, ? super Integer, z_2>, ? super l_2, ? super Integer, z_2> transition) {
        hf.p_2.h(transition, "transition");
        this.key = key;
        // This unchecked cast only changes the static type. Generics are erased, so no runtime
        // check happens.
        this.transition = (q_2<p_2<? super l_2, ? super Integer, z_2>, l_2, Integer, z_2>) (q_2) transition;
    }

    private final T key;
    private final q_2<p_2<? super l_2, ? super Integer, z_2>,l_2, Integer, z_2> transition;

    public final T getKey() {
        return this.key;
    }

    public final q_2<p_2<? super l_2, ? super Integer, z_2>,l_2, Integer, z_2> getTransition() {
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
        if (!hf.p_2.c(this.key, that.key)) return false;
        if (!hf.p_2.c(this.transition, that.transition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        T key = this.key;
        // With key hash 2 and transition hash 5 the result is 2*31+5 = 67. A null key contributes
        // 0.
        return (key == null ? 0 : key.hashCode()) * 31 + this.transition.hashCode();
    }

    @Override
    public String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
