package matrix;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 4-component float value: a rotation (x, y, z, w with w the scalar part) or a plain 4-vector such
 * as a color or a homogeneous point. The no-argument form is the identity rotation.
 */
public final class Quaternion {
    public static final Companion Companion = new Companion();

    private final float x;
    private final float y;
    private final float z;
    private final float w;

    public static final class Companion {
        private Companion() {
        }

        public Quaternion create(Vector3 xyz, float w) {
            return new Quaternion(xyz.getX(), xyz.getY(), xyz.getZ(), w);
        }

        public Quaternion identity() {
            return new Quaternion();
        }

        public Quaternion fromAxisAngle(Vector3 axis, float angleRad) {
            return Quaternion.fromAxisAngle(axis, angleRad);
        }
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion() {
        this(0f, 0f, 0f, 1f);
    }

    /** Bits 1, 2, 4, 8 of mask take the default 0, 0, 0, 1 for x, y, z, w. */
    public Quaternion(float x, float y, float z, float w, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y, (mask & 4) != 0 ? 0f : z, (mask & 8) != 0 ? 1f : w);
    }

    public static Quaternion from(Vector3 xyz, float w) {
        return new Quaternion(xyz.getX(), xyz.getY(), xyz.getZ(), w);
    }

    /** Rotation of angleRad radians about axis (normalized here). */
    /**
     * Kotlin default-argument form: the components whose mask bit (1 x, 2 y, 4 z, 8 w) is set come
     * from xyz (w from 1), the others are given.
     */
    public static Quaternion fromAxisAngle(Vector3 xyz, float x, float y, float z, float w, int mask, Object marker) {
        return new Quaternion((mask & 1) != 0 ? xyz.getX() : x, (mask & 2) != 0 ? xyz.getY() : y,
                (mask & 4) != 0 ? xyz.getZ() : z, (mask & 8) != 0 ? 1f : w);
    }

    public static Quaternion fromAxisAngle(Vector3 axis, float angleRad) {
        Vector3 n = axis.normalized();
        float s = (float) Math.sin(angleRad / 2.0);
        return new Quaternion(n.getX() * s, n.getY() * s, n.getZ() * s, (float) Math.cos(angleRad / 2.0));
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }

    public Quaternion copy(float x, float y, float z, float w) {
        return new Quaternion(x, y, z, w);
    }

    /** True when any component is NaN or infinite. */
    public boolean isInvalid() {
        return !(Float.isFinite(x) && Float.isFinite(y) && Float.isFinite(z) && Float.isFinite(w));
    }

    /** Hamilton product: this rotation after other. */
    public Quaternion times(Quaternion o) {
        return new Quaternion(
                w * o.x + x * o.w + y * o.z - z * o.y,
                w * o.y - x * o.z + y * o.w + z * o.x,
                w * o.z + x * o.y - y * o.x + z * o.w,
                w * o.w - x * o.x - y * o.y - z * o.z);
    }

    /** This 4-vector through a 4x4 matrix (no divide). */
    public Quaternion times(Matrix44 m) {
        return m.transform(this);
    }

    public Quaternion multiply(Matrix44 m) {
        return times(m);
    }

    public Quaternion conjugate() {
        return new Quaternion(-x, -y, -z, w);
    }

    public Quaternion inverted() {
        float n = x * x + y * y + z * z + w * w;
        return n == 0f ? new Quaternion() : new Quaternion(-x / n, -y / n, -z / n, w / n);
    }

    public Quaternion normalized() {
        float n = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        return n == 0f ? new Quaternion() : new Quaternion(x / n, y / n, z / n, w / n);
    }

    /** v rotated by this (unit) quaternion. */
    public Vector3 rotate(Vector3 v) {
        Quaternion r = times(new Quaternion(v.getX(), v.getY(), v.getZ(), 0f)).times(conjugate());
        return new Vector3(r.x, r.y, r.z);
    }

    public Vector3 times(Vector3 v) {
        return rotate(v);
    }

    public Vector3 xyz() {
        return new Vector3(x, y, z);
    }

    public float[] toArray() {
        return new float[]{x, y, z, w};
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Quaternion)) return false;
        Quaternion q = (Quaternion) o;
        return Float.compare(x, q.x) == 0 && Float.compare(y, q.y) == 0 && Float.compare(z, q.z) == 0 && Float.compare(w, q.w) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(z)) * 31 + Float.hashCode(w);
    }

    @Override
    public String toString() {
        return "Quaternion(x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + ")";
    }
}
