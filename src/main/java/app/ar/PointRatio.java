/*
 * Immutable, serializable pair of x and y ratios defaulting to (0, 0); toPointF copies them
 * unchanged into a new PointF, with no scaling.
 */
package app.ar;

import android.graphics.PointF;

import java.io.Serializable;

public class PointRatio implements Serializable {
    private final float xRatio;
    private final float yRatio;

    public PointRatio() {
        this(0, 0);
    }

    public PointRatio(float xRatio, float yRatio) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
    }

    public final PointF toPointF() {
        return new PointF(xRatio, yRatio);
    }
}
