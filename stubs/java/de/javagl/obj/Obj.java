/*
 * Stand-in for the Obj library (de.javagl:obj, Wavefront OBJ reading; not served by the registry here):
 * a mesh as read: positions, texture coordinates, normals and faces (per face corner the
 * 0-based indices of its position, texture coordinate and normal; -1 when absent).
 */
package de.javagl.obj;

import java.util.ArrayList;
import java.util.List;

public final class Obj {
    final List<float[]> vertices = new ArrayList<>();
    final List<float[]> texCoords = new ArrayList<>();
    final List<float[]> normals = new ArrayList<>();
    final List<int[][]> faces = new ArrayList<>();

    public int getNumVertices() {
        return vertices.size();
    }

    public int getNumFaces() {
        return faces.size();
    }
}
