/*
 * Immutable value that pairs an AR object with a float score and a Ray, with equals, hashCode and
 * toString that all cover these three fields.
 */
package app.selvotix.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ar2.Ray;

public final class ArObjectHitResult {
    public static final Companion Companion = new Companion(null);
    private final ArObject arObject;
    private final Ray ray;
    private final float value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ArObjectHitResult(ArObject arObject, float value, Ray ray) {
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        Intrinsics.checkNotNullParameter(ray, "ray");
        this.arObject = arObject;
        this.value = value;
        this.ray = ray;
    }

    public final ArObject getArObject() {
        return this.arObject;
    }

    /** The hit's score (0 = missed). */
    public final float getScore() {
        return this.value;
    }

    /**
     * Reads the same field as getScore, so the two names always agree.
     */
    public final float getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArObjectHitResult)) {
            return false;
        }
        ArObjectHitResult arObjectHitResult = (ArObjectHitResult) other;
        if (!Intrinsics.areEqual(this.arObject, arObjectHitResult.arObject)) {
            return false;
        }
        // Boxing through Float.valueOf makes the comparison use Float.equals. NaN then equals NaN
        // and 0.0f differs from -0.0f, which matches the floatToIntBits used in hashCode.
        return Intrinsics.areEqual(Float.valueOf(this.value), Float.valueOf(arObjectHitResult.value)) && Intrinsics.areEqual(this.ray, arObjectHitResult.ray);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in the same order that equals checks them, so
        // equal results hash alike.
        return (((this.arObject.hashCode() * 31) + Float.floatToIntBits(this.value)) * 31) + this.ray.hashCode();
    }

    @Override
    public String toString() {
        return "ArObjectHitResult(arObject=" + this.arObject + ", value=" + this.value + ", ray=" + this.ray + ")";
    }
}
