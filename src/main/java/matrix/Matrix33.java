package matrix;

/**
 * 3x3 float matrix stored by columns; get(column, row).
 */
public final class Matrix33 {
    public static final Companion Companion = new Companion();

    private final float[] values;

    public static final class Companion {
        private Companion() {
        }

        public Matrix33 fromColumns(Vector3 c0, Vector3 c1, Vector3 c2) {
            return new Matrix33(new float[]{
                    c0.getX(), c0.getY(), c0.getZ(),
                    c1.getX(), c1.getY(), c1.getZ(),
                    c2.getX(), c2.getY(), c2.getZ()});
        }
    }

    public Matrix33(float[] values) {
        this.values = values;
    }

    public Matrix33() {
        this(new float[]{1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f});
    }

    public float get(int column, int row) {
        return values[column * 3 + row];
    }

    /** This matrix times the column vector v. */
    public Vector3 times(Vector3 v) {
        return new Vector3(
                get(0, 0) * v.getX() + get(1, 0) * v.getY() + get(2, 0) * v.getZ(),
                get(0, 1) * v.getX() + get(1, 1) * v.getY() + get(2, 1) * v.getZ(),
                get(0, 2) * v.getX() + get(1, 2) * v.getY() + get(2, 2) * v.getZ());
    }

    public float[] getValues() {
        return values;
    }
}
