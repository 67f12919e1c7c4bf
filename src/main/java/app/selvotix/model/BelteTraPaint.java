/*
 * Immutable paint settings: a width, an int color, a z value and a depth flag. All four fields are
 * final and set once, and equals and hashCode cover each of them. The masked constructor supplies
 * the defaults, and both the no-argument and the three-argument constructors go through it.
 */
package app.selvotix.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BelteTraPaint {
    private final int color;
    private final boolean useDepth;
    private final float width;
    private final float z;

    public BelteTraPaint() {
        // Mask 15 gives width 0.001, color -7829368, z 1.0 and useDepth true.
        this(0.0f, 0, 0.0f, false, 15, null);
    }

    public final int getColor() {
        return this.color;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelteTraPaint)) {
            return false;
        }
        BelteTraPaint belteTraPaint = (BelteTraPaint) other;
        // Boxed comparison, so the width follows Float.equals; NaN equals NaN, and 0.0f differs
        // from -0.0f.
        if (!Intrinsics.areEqual(Float.valueOf(this.width), Float.valueOf(belteTraPaint.width))) {
            return false;
        }
        if (this.color != belteTraPaint.color) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.z), Float.valueOf(belteTraPaint.z)) && this.useDepth == belteTraPaint.useDepth;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals: width bits, color, z bits, then 1 or 0 for useDepth.
        int result = ((((Float.floatToIntBits(this.width) * 31) + this.color) * 31) + Float.floatToIntBits(this.z)) * 31;
        int useDepthHash = this.useDepth ? 1 : 0;
        return result + useDepthHash;
    }

    @Override
    public String toString() {
        return "BelteTraPaint(width=" + this.width + ", color=" + this.color + ", z=" + this.z + ", useDepth=" + this.useDepth + ")";
    }

    public BelteTraPaint(float width, int color, float z, boolean useDepth) {
        this.width = width;
        this.color = color;
        this.z = z;
        this.useDepth = useDepth;
    }

    /** useDepth takes its default (true). */
    public BelteTraPaint(float width, int color, float z) {
        this(width, color, z, false, 8, null);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public BelteTraPaint(float width, int color, float z, boolean useDepth, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 with useDepth false still gives true, because a set bit replaces
        // whatever was passed.
        this((mask & 1) != 0 ? 0.001f : width, (mask & 2) != 0 ? -7829368 : color, (mask & 4) != 0 ? 1.0f : z, (mask & 8) != 0 ? true : useDepth);
    }
}
