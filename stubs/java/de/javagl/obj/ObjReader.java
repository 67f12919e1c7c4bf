/*
 * Stand-in for the Obj library (de.javagl:obj, Wavefront OBJ reading; not served by the registry here):
 * reads the v, vt, vn and f lines of an OBJ stream (other lines are skipped; polygons
 * are split into triangle fans).
 */
package de.javagl.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ObjReader {
    private ObjReader() {
    }

    public static Obj read(InputStream inputStream) throws IOException {
        Obj obj = new Obj();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] w = line.trim().split("\\s+");
                switch (w[0]) {
                    case "v": obj.vertices.add(floats(w, 3)); break;
                    case "vt": obj.texCoords.add(floats(w, 2)); break;
                    case "vn": obj.normals.add(floats(w, 3)); break;
                    case "f":
                        int[][] corners = new int[w.length - 1][];
                        for (int i = 1; i < w.length; i++) {
                            String[] p = w[i].split("/", -1);
                            corners[i - 1] = new int[] {index(p, 0), index(p, 1), index(p, 2)};
                        }
                        for (int i = 1; i + 1 < corners.length; i++) {
                            obj.faces.add(new int[][] {corners[0], corners[i], corners[i + 1]});
                        }
                        break;
                    default: break;
                }
            }
        }
        return obj;
    }

    private static float[] floats(String[] w, int n) {
        float[] f = new float[n];
        for (int i = 0; i < n && i + 1 < w.length; i++) f[i] = Float.parseFloat(w[i + 1]);
        return f;
    }

    private static int index(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) - 1 : -1;
    }
}
