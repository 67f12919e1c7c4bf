/*
 * Holds one zero vector, created once; every getOrigin call returns the same object.
 */
package app.render;

import matrix.Vector3;

public final class ZeroVectorHolder {
    private static Vector3 origin = new Vector3(0f, 0f, 0f);
    public static Vector3 getOrigin() { return origin; }
}
