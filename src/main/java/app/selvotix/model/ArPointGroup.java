/*
 * A drawable group of points made of a visibility flag, a mutable Shape holding a color and a
 * point size, and a FloatRingBuffer holding the point data. The buffer can be swapped through
 * setPoints or setBuffer. The Shape object is fixed at construction and changed in place.
 * setEnabled, setBuffer and buffer are other names for setVisible, setPoints and getPoints.
 */
package app.selvotix.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ar2.FloatRingBuffer;

public final class ArPointGroup {
    private FloatRingBuffer points;
    private final Shape shape;
    private boolean visible;

    /**
     * The color can be changed through setColor, but pointSize has no setter and keeps its
     * constructor value.
     */
    public static final class Shape {
        private int color;
        private float pointSize;

        public Shape(int color, float pointSize) {
            this.color = color;
            this.pointSize = pointSize;
        }

        public final int getColor() {
            return this.color;
        }

        public final float getPointSize() {
            return this.pointSize;
        }

        public final void setColor(int color) {
            this.color = color;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Shape)) {
                return false;
            }
            Shape shape = (Shape) other;
            if (this.color != shape.color) {
                return false;
            }
            return Intrinsics.areEqual(Float.valueOf(this.pointSize), Float.valueOf(shape.pointSize));
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, with floatToIntBits for the size, so equal
            // shapes hash alike.
            return (this.color * 31) + Float.floatToIntBits(this.pointSize);
        }

        @Override
        public String toString() {
            return "Shape(color=" + this.color + ", pointSize=" + this.pointSize + ")";
        }
    }

    public ArPointGroup() {
        // Mask 1 selects the default visibility, so a group made with no arguments is visible.
        this(false, 1, null);
    }

    public final FloatRingBuffer getPoints() {
        return this.points;
    }

    public final Shape getShape() {
        return this.shape;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setPoints(FloatRingBuffer floatRingBuffer) {
        // Rejects null, so getPoints and buffer never return null.
        Intrinsics.checkNotNullParameter(floatRingBuffer, "<set-?>");
        this.points = floatRingBuffer;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The AR screen's names for the same state: on/off, and the buffer the points go into. */
    public final void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    public final void setBuffer(FloatRingBuffer floatRingBuffer) {
        setPoints(floatRingBuffer);
    }

    public final FloatRingBuffer buffer() {
        return getPoints();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArPointGroup)) {
            return false;
        }
        ArPointGroup arPointGroup = (ArPointGroup) other;
        // Only visibility takes part here, and hashCode follows the same rule. Two groups with
        // different buffers or shapes therefore compare equal when their flags match.
        return this.visible == arPointGroup.visible;
    }

    @Override
    public int hashCode() {
        int visibleHash = this.visible ? 1 : 0;
        return visibleHash;
    }

    @Override
    public String toString() {
        return "ArPointGroup(visible=" + this.visible + ")";
    }

    public ArPointGroup(boolean visible) {
        this.visible = visible;
        // Each group gets its own Shape with point size 25 and a fixed default color. It also gets
        // a FloatRingBuffer built with 0, which stays until setPoints supplies another buffer.
        this.shape = new Shape(-65536, 25.0f);
        this.points = new FloatRingBuffer(0);
    }

    // Bit 0 of mask selects the default visibility.
    public ArPointGroup(boolean visible, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the argument is ignored and the group starts visible; with mask 0 the
        // argument is used as given.
        this((mask & 1) != 0 ? true : visible);
    }
}
