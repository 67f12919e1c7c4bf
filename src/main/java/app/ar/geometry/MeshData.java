/*
 * Bundles the xyz positions, normals and uv coordinates of one rectangle mesh into a value object
 * with value equality. The constructor rejects null lists and stores each list as passed. The
 * private field names don't match their contents, but each getter returns the list for its own
 * role. equals, hashCode and toString all work over the same three fields.
 */
package app.ar.geometry;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

import matrix.Vector3;

import java.util.List;

/**
 * Rectangle in 3D space given by its xyz positions, normals and uv texture coordinates.
 */

public final class MeshData {
    /**
     * Holds the xyz positions, the constructor's first argument; getVertices returns it.
     */
    private final List<Vector3> normals;
    /**
     * Holds the normals, the second argument; getNormals returns it.
     */
    private final List<Vector3> uvs;
    /**
     * Holds the uv coordinates, the third argument; getUvs returns it.
     */
    private final List<PointF> vertices;

    public MeshData(List<Vector3> xyz, List<Vector3> normal, List<? extends PointF> uv) {
        Intrinsics.checkNotNullParameter(xyz, "xyz");
        Intrinsics.checkNotNullParameter(normal, "normal");
        Intrinsics.checkNotNullParameter(uv, "uv");
        this.normals = xyz;
        this.uvs = normal;
        // The cast is unchecked, and the caller's list is kept as the same reference.
        this.vertices = (List<PointF>) uv;
    }

    /**
     * Gets normal.
     *
     * @return the normal
     */
    public final List<Vector3> getNormals() {
        return uvs;
    }

    /**
     * Gets xyz.
     *
     * @return the xyz
     */
    public final List<Vector3> getVertices() {
        return normals;
    }

    /**
     * Gets uv.
     *
     * @return the uv
     */
    public final List<PointF> getUvs() {
        return vertices;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeshData)) {
            return false;
        }
        // List equality compares element by element, so two meshes built from separate but equal
        // lists are equal.
        if (!Intrinsics.areEqual(normals, ((MeshData) obj).normals)) {
            return false;
        }
        if (!Intrinsics.areEqual(uvs, ((MeshData) obj).uvs)) {
            return false;
        }
        if (!Intrinsics.areEqual(vertices, ((MeshData) obj).vertices)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = normals.hashCode();
        // Mixes the three list hashes with the multiplier 31, so lists that are equal as in equals
        // give equal hash codes.
        result = 31 * result + uvs.hashCode();
        result = 31 * result + vertices.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Rectangle(xyz=" + normals + ", normal=" + uvs + ", uv=" + vertices + ")";
    }
}
