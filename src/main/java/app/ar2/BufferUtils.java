package app.ar2;

import android.graphics.PointF;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import matrix.Vector3;

/**
 * The buffer helpers of BufferUtil.kt under the names the Java meshes call them by.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    public static ShortBuffer newShortBuffer() {
        return BufferUtilKt.createShortBuffer();
    }

    public static FloatBuffer newFloatBuffer() {
        return BufferUtilKt.createFloatBuffer();
    }

    public static FloatBuffer putVector(FloatBuffer buffer, Vector3 item) {
        return BufferUtilKt.putVector(buffer, item);
    }

    public static FloatBuffer putPoint(FloatBuffer buffer, PointF item) {
        return BufferUtilKt.putPoint(buffer, item);
    }
}
