package matrix;

/**
 * Immutable 3-component float vector of the AR math (positions, directions, sizes).
 */
public final class Vector3 {
    public static final Companion Companion = new Companion();

    private final float x;
    private final float y;
    private final float z;

    public static final class Companion {
        private Companion() {
        }

        public Vector3 zero() {
            return new Vector3(0f, 0f, 0f);
        }

        public Vector3 one() {
            return new Vector3(1f, 1f, 1f);
        }

        public Vector3 unitX() {
            return new Vector3(1f, 0f, 0f);
        }

        public Vector3 unitY() {
            return new Vector3(0f, 1f, 0f);
        }

        public Vector3 unitZ() {
            return new Vector3(0f, 0f, 1f);
        }

        public Vector3 from(Quaternion q) {
            return Vector3.from(q);
        }
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The x, y, z of a 4-vector, its w dropped. */
    public static Vector3 from(Quaternion q) {
        return new Vector3(q.getX(), q.getY(), q.getZ());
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

    public float i() {
        return x;
    }

    public float j() {
        return y;
    }

    public float k() {
        return z;
    }

    public float getDepth() {
        return z;
    }

    public Vector3 plus(Vector3 o) {
        return new Vector3(x + o.x, y + o.y, z + o.z);
    }

    public Vector3 minus(Vector3 o) {
        return new Vector3(x - o.x, y - o.y, z - o.z);
    }

    public Vector3 times(float f) {
        return new Vector3(x * f, y * f, z * f);
    }

    /** Component-wise product. */
    public Vector3 times(Vector3 o) {
        return new Vector3(x * o.x, y * o.y, z * o.z);
    }

    public Vector3 div(float f) {
        return new Vector3(x / f, y / f, z / f);
    }

    public Vector3 divBy(float f) {
        return div(f);
    }

    /** Component-wise quotient. */
    public Vector3 div(Vector3 o) {
        return new Vector3(x / o.x, y / o.y, z / o.z);
    }

    public Vector3 negate() {
        return new Vector3(-x, -y, -z);
    }

    public Vector3 unaryMinus() {
        return negate();
    }

    public Vector3 scale(float f) {
        return times(f);
    }

    public Vector3 offsetBy(Vector3 o) {
        return plus(o);
    }

    public float dot(Vector3 o) {
        return x * o.x + y * o.y + z * o.z;
    }

    public Vector3 cross(Vector3 o) {
        return new Vector3(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x);
    }

    public float getSqrMagnitude() {
        return dot(this);
    }

    public float length() {
        return (float) Math.sqrt(getSqrMagnitude());
    }

    public float getLength() {
        return length();
    }

    /** Unit vector in the same direction; the zero vector stays zero. */
    public Vector3 normalized() {
        float len = length();
        return len == 0f ? new Vector3(0f, 0f, 0f) : div(len);
    }

    public Vector3 getNormalized() {
        return normalized();
    }

    /** Projection of v onto this vector. */
    public Vector3 projection(Vector3 v) {
        float d = dot(this);
        return d == 0f ? new Vector3(0f, 0f, 0f) : times(dot(v) / d);
    }

    public boolean isZero() {
        return x == 0f && y == 0f && z == 0f;
    }

    /** This point through a 4x4 transform, divided by the resulting w. */
    public Vector3 transform(Matrix44 m) {
        return m.transformPoint(this);
    }

    public Quaternion toVector4(float w) {
        return new Quaternion(x, y, z, w);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3)) return false;
        Vector3 v = (Vector3) o;
        return Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0 && Float.compare(z, v.z) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(z);
    }

    @Override
    public String toString() {
        return "Vector3(x=" + x + ", y=" + y + ", z=" + z + ")";
    }
}
