/*
 * Stand-in for the Obj library (de.javagl:obj, Wavefront OBJ reading; not served by the registry here):
 * a mesh's data as NIO buffers for GL (direct, native byte order).
 */
package de.javagl.obj;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.List;

public final class ObjData {
    private ObjData() {
    }

    /** The vertex indices of all faces, numVerticesPerFace per face. */
    public static IntBuffer getFaceVertexIndices(Obj obj, int numVerticesPerFace) {
        IntBuffer buffer = ByteBuffer.allocateDirect(obj.faces.size() * numVerticesPerFace * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        for (int[][] face : obj.faces) {
            for (int c = 0; c < numVerticesPerFace; c++) buffer.put(face[c][0]);
        }
        buffer.position(0);
        return buffer;
    }

    public static ShortBuffer convertToShortBuffer(IntBuffer ints) {
        ShortBuffer buffer = ByteBuffer.allocateDirect(ints.remaining() * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = ints.position(); i < ints.limit(); i++) buffer.put((short) ints.get(i));
        buffer.position(0);
        return buffer;
    }

    public static FloatBuffer getVertices(Obj obj) {
        return floats(obj.vertices, 3);
    }

    public static FloatBuffer getTexCoords(Obj obj, int dimensions) {
        return floats(obj.texCoords, dimensions);
    }

    public static FloatBuffer getNormals(Obj obj) {
        return floats(obj.normals, 3);
    }

    private static FloatBuffer floats(List<float[]> values, int n) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.size() * n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (float[] v : values) {
            for (int i = 0; i < n; i++) buffer.put(i < v.length ? v[i] : 0f);
        }
        buffer.position(0);
        return buffer;
    }
}
