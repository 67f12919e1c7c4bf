package matrix;

import android.opengl.Matrix;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 4x4 float matrix in OpenGL order (column-major, as android.opengl.Matrix and glUniformMatrix4fv
 * take it). The no-argument form is the identity. Operations returning a matrix give a new one
 * unless they say they write into this one.
 */
public final class Matrix44 {
    private final float[] values;

    public Matrix44(float[] values) {
        this.values = values == null ? identityValues() : values;
    }

    public Matrix44() {
        this(identityValues());
    }

    public Matrix44(float[] values, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : values);
    }

    private static float[] identityValues() {
        float[] v = new float[16];
        Matrix.setIdentityM(v, 0);
        return v;
    }

    public float[] getValues() {
        return values;
    }

    public float get(int row, int column) {
        return values[column * 4 + row];
    }

    /** Copies other into this one. */
    public Matrix44 set(Matrix44 other) {
        System.arraycopy(other.values, 0, values, 0, 16);
        return this;
    }

    public Matrix44 set(float[] other) {
        System.arraycopy(other, 0, values, 0, 16);
        return this;
    }

    /** Writes translation * rotation * scale into this one. */
    public Matrix44 set(Vector3 position, Quaternion rotation, Vector3 scale) {
        float x = rotation.getX(), y = rotation.getY(), z = rotation.getZ(), w = rotation.getW();
        float sx = scale.getX(), sy = scale.getY(), sz = scale.getZ();
        values[0] = (1f - 2f * (y * y + z * z)) * sx;
        values[1] = (2f * (x * y + z * w)) * sx;
        values[2] = (2f * (x * z - y * w)) * sx;
        values[3] = 0f;
        values[4] = (2f * (x * y - z * w)) * sy;
        values[5] = (1f - 2f * (x * x + z * z)) * sy;
        values[6] = (2f * (y * z + x * w)) * sy;
        values[7] = 0f;
        values[8] = (2f * (x * z + y * w)) * sz;
        values[9] = (2f * (y * z - x * w)) * sz;
        values[10] = (1f - 2f * (x * x + y * y)) * sz;
        values[11] = 0f;
        values[12] = position.getX();
        values[13] = position.getY();
        values[14] = position.getZ();
        values[15] = 1f;
        return this;
    }

    /** This one becomes the offset transform moved to position plus localPosition. */
    public Matrix44 composeTransform(Vector3 position, Matrix44 offset, Vector3 localPosition) {
        set(offset);
        return setTranslation(position.plus(localPosition));
    }

    public static Matrix44 compose(Vector3 position, Quaternion rotation, Vector3 scale) {
        return new Matrix44().set(position, rotation, scale);
    }

    public Matrix44 setIdentity() {
        Matrix.setIdentityM(values, 0);
        return this;
    }

    /** out = this * other; returns out. */
    public Matrix44 multiply(Matrix44 other, Matrix44 out) {
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, values, 0, other.values, 0);
        return out.set(result);
    }

    /** out = other * this; returns out. */
    public Matrix44 preMultiply(Matrix44 other, Matrix44 out) {
        return other.multiply(this, out);
    }

    public Matrix44 times(Matrix44 other) {
        return multiply(other, new Matrix44());
    }

    /** Point through this transform, divided by w. */
    public Vector3 times(Vector3 point) {
        return transformPoint(point);
    }

    public Vector3 transformPoint(Vector3 p) {
        Quaternion r = transform(new Quaternion(p.getX(), p.getY(), p.getZ(), 1f));
        float w = r.getW() == 0f ? 1f : r.getW();
        return new Vector3(r.getX() / w, r.getY() / w, r.getZ() / w);
    }

    /** Direction through the linear part only (no translation). */
    public Vector3 transformVector(Vector3 v) {
        Quaternion r = transform(new Quaternion(v.getX(), v.getY(), v.getZ(), 0f));
        return new Vector3(r.getX(), r.getY(), r.getZ());
    }

    public Quaternion transform(Quaternion v) {
        float[] in = {v.getX(), v.getY(), v.getZ(), v.getW()};
        float[] out = new float[4];
        Matrix.multiplyMV(out, 0, values, 0, in, 0);
        return new Quaternion(out[0], out[1], out[2], out[3]);
    }

    /** The inverse; the identity when this one cannot be inverted. */
    public Matrix44 inverted() {
        float[] result = new float[16];
        if (!Matrix.invertM(result, 0, values, 0)) {
            Matrix.setIdentityM(result, 0);
        }
        return new Matrix44(result);
    }

    public Matrix44 transposed() {
        float[] result = new float[16];
        Matrix.transposeM(result, 0, values, 0);
        return new Matrix44(result);
    }

    /** Writes the translation column of this one. */
    public Matrix44 setTranslation(Vector3 t) {
        values[12] = t.getX();
        values[13] = t.getY();
        values[14] = t.getZ();
        return this;
    }

    public Vector3 getTranslation() {
        return new Vector3(values[12], values[13], values[14]);
    }

    /** this = this * rotation(q). */
    public Matrix44 rotate(Quaternion q) {
        Matrix44 r = new Matrix44().set(new Vector3(0f, 0f, 0f), q, new Vector3(1f, 1f, 1f));
        return multiply(r, this);
    }

    public Matrix44 copy() {
        return new Matrix44(values.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Matrix44 && Arrays.equals(values, ((Matrix44) o).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return "Matrix44(" + Arrays.toString(values) + ")";
    }
}
