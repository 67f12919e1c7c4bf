/*
 * Turns light-estimate float arrays into Quaternion values, adding a fourth component of 1 when
 * the array is not four long.
 */
package app.ar.render;

import matrix.Quaternion;

public final class VectorUtils {
    // A missing fourth component defaults to 1.
    private static final Quaternion buildVector(float[] values) {
        // Any length other than 4 uses only the first three values, so a five-element array also
        // gets 1.
        return values.length == 4 ? new Quaternion(values[0], values[1], values[2], values[3]) : new Quaternion(values[0], values[1], values[2], 1.0F);
    }

    public static final Quaternion toVector(float[] values) {
        return buildVector(values);
    }
}
