/*
 * Stand-in for the Obj library (de.javagl:obj, Wavefront OBJ reading; not served by the registry here):
 * makes a mesh renderable: one vertex per distinct position/texture/normal corner, so one
 * index addresses all three.
 */
package de.javagl.obj;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ObjUtils {
    private ObjUtils() {
    }

    public static Obj convertToRenderable(Obj input) {
        Obj out = new Obj();
        Map<String, Integer> seen = new HashMap<>();
        for (int[][] face : input.faces) {
            int[][] corners = new int[face.length][];
            for (int c = 0; c < face.length; c++) {
                int[] corner = face[c];
                Integer index = seen.get(Arrays.toString(corner));
                if (index == null) {
                    index = out.vertices.size();
                    seen.put(Arrays.toString(corner), index);
                    out.vertices.add(input.vertices.get(corner[0]));
                    out.texCoords.add(corner[1] >= 0 ? input.texCoords.get(corner[1]) : new float[2]);
                    out.normals.add(corner[2] >= 0 ? input.normals.get(corner[2]) : new float[3]);
                }
                corners[c] = new int[] {index, index, index};
            }
            out.faces.add(corners);
        }
        return out;
    }
}
