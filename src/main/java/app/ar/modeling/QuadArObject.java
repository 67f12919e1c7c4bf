/*
 * Draws a unit square centered on the origin in the XY plane as a four-vertex triangle strip, from
 * client-side buffers shared by all instances. The static buffers are direct and in native order
 * so GL can read them from memory; being client arrays, they need no GL array buffer bound when
 * draw runs.
 */
package app.ar.modeling;

import android.opengl.GLES20;

import app.render.shader.ProgramLocations;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class QuadArObject extends GlArObject {
    private static final FloatBuffer vertices;
    private static final FloatBuffer textureCoordinates;
    public static final Companion Companion;

    @Override
    public void draw(final ProgramLocations arObjectOpenGlArgs) {
        // 5126 is GL_FLOAT; the pointers are set here rather than in onBind because the data lives
        // in this class.
        GLES20.glVertexAttribPointer(arObjectOpenGlArgs.getPosition(), 3, 5126, false, 0, getVertices());
        GLES20.glVertexAttribPointer(arObjectOpenGlArgs.getTextureCoordinate(), 2, 5126, false, 0, QuadArObject.textureCoordinates);
        GLES20.glEnableVertexAttribArray(arObjectOpenGlArgs.getPosition());
        GLES20.glEnableVertexAttribArray(arObjectOpenGlArgs.getTextureCoordinate());
        // Mode 5 is GL_TRIANGLE_STRIP: vertices 0-1-2 and 1-2-3 form the two triangles of the
        // square.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(arObjectOpenGlArgs.getPosition());
        GLES20.glDisableVertexAttribArray(arObjectOpenGlArgs.getTextureCoordinate());
    }

    public FloatBuffer getVertices() {
        final FloatBuffer vertices = QuadArObject.vertices;
        return vertices;
    }

    static {
        Companion = new Companion(null);
        // 48 bytes hold 4 vertices of 3 floats; the 32-byte texture buffer holds 4 pairs mapping
        // each corner to the matching 0..1 texture corner.
        final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(new float[] { -0.5f, -0.5f, 0.0f });
        vertexBuffer.put(new float[] { -0.5f, 0.5f, 0.0f });
        vertexBuffer.put(new float[] { 0.5f, -0.5f, 0.0f });
        vertexBuffer.put(new float[] { 0.5f, 0.5f, 0.0f });
        // Rewound to 0 because glVertexAttribPointer reads from the buffer's current position.
        vertexBuffer.position(0);
        vertices = vertexBuffer;
        final FloatBuffer textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(new float[] { 0.0f, 0.0f });
        textureBuffer.put(new float[] { 0.0f, 1.0f });
        textureBuffer.put(new float[] { 1.0f, 0.0f });
        textureBuffer.put(new float[] { 1.0f, 1.0f });
        textureBuffer.position(0);
        textureCoordinates = textureBuffer;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
