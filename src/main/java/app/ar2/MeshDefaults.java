package app.ar2;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * The mesh an AR object has when it is given none: the unit cube of CubeMeshFactory.
 */
public final class MeshDefaults {
    private MeshDefaults() {
    }

    public static final class Buffers {
        private Buffers() {
        }

        public static ShortBuffer indices() {
            return CubeMeshFactory.INSTANCE.indices();
        }

        public static FloatBuffer vertices() {
            return CubeMeshFactory.INSTANCE.vertices();
        }

        public static FloatBuffer textureCoordinates() {
            return CubeMeshFactory.INSTANCE.textureCoords();
        }

        /** A cube's normals point along its (centred) corners. */
        public static FloatBuffer normals() {
            return CubeMeshFactory.INSTANCE.normalizedVertices();
        }
    }
}
