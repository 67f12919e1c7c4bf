/*
 * Renders an indexed triangle mesh from four NIO buffers (indices, positions, texture coordinates,
 * normals) that default to the cube factory's data or come from an OBJ asset. onModelingArgs
 * uploads them into two GL buffer objects the first time, or again after setBuffers(null); onBind
 * points the position, normal and texture attributes into the packed array buffer, and draw runs
 * glDrawElements over the element buffer. Each frame thus needs onModelingArgs, then onBind, then
 * draw, all with a current GL context.
 */
package app.ar.modeling;

import android.content.Context;
import android.opengl.GLES20;

import app.ar2.CubeMeshFactory;
import app.render.shader.ProgramLocations;
import de.javagl.obj.Obj;
import de.javagl.obj.ObjData;
import de.javagl.obj.ObjReader;
import de.javagl.obj.ObjUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class MeshArObject extends GlArObject {
    private GlBuffers buffers;
    private ShortBuffer indices;
    private FloatBuffer vertices;
    private FloatBuffer textureCoordinates;
    private FloatBuffer normals;
    public static final Companion Companion;

    public MeshArObject() {
        // Mask 15 sets all four bits, so every buffer comes from CubeMeshFactory.
        this(null, null, null, null, 15, null);
    }

    /**
     * Packs the three float buffers one after another into one array buffer and the indices into
     * an element buffer, keeping byte offsets in the returned GlBuffers. Offsets are float counts
     * times 4: with 24 vertices there are 72 position floats, so texture data starts at 288; 48
     * texture floats put normals at 480; 72 normal floats make 768 bytes in all.
     */
    private final GlBuffers uploadBuffers() {
        final GlBuffers buffers = new GlBuffers();
        GLES20.glGenBuffers(2, buffers.getBufferIds(), 0);
        buffers.setVertexOffset(0);
        buffers.setTextureOffset(buffers.getVertexOffset() + getVertices2().limit() * 4);
        buffers.setNormalOffset(buffers.getTextureOffset() + textureCoordinates.limit() * 4);
        final int dataSize = buffers.getNormalOffset() + normals.limit() * 4;
        buffers.setIndexSize(this.indices.limit());
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers.getBufferIds()[0]);
        // Storage is allocated with a null pointer first, then filled piece by piece by
        // glBufferSubData at each offset.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, dataSize, null, GLES20.GL_STATIC_DRAW);
        final Buffer vertexData = getVertices2();
        // glBufferSubData reads from the buffer's current position, so each buffer is rewound to 0
        // for the upload and its position restored after, which lets RectBatchRenderer keep
        // appending where it left off.
        final int position = vertexData.position();
        vertexData.position(0);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, buffers.getVertexOffset(), vertexData.limit() * 4, vertexData);
        vertexData.position(position);
        final Buffer textureData = textureCoordinates;
        final int position2 = textureData.position();
        textureData.position(0);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, buffers.getTextureOffset(), textureData.limit() * 4, textureData);
        textureData.position(position2);
        final Buffer normalData = normals;
        final int position3 = normalData.position();
        normalData.position(0);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, buffers.getNormalOffset(), normalData.limit() * 4, normalData);
        normalData.position(position3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers.getBufferIds()[1]);
        final Buffer indexData = indices;
        final int position4 = indexData.position();
        indexData.position(0);
        // The byte size is the index count times 2 for 16-bit shorts; GlBuffers keeps the count,
        // which draw passes to glDrawElements.
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers.getIndexSize() * 2, indexData, GLES20.GL_STATIC_DRAW);
        indexData.position(position4);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        return buffers;
    }

    @Override
    public void onModelingArgs(final ModelingArgs modelingArgs) {
        super.onModelingArgs(modelingArgs);
        GlBuffers buffers;
        // Upload happens only while buffers is null, so later changes to the NIO buffers are not
        // seen until buffers is cleared; the field is assigned directly, so nothing is deleted
        // here.
        if ((buffers = this.buffers) == null) {
            buffers = this.uploadBuffers();
        }
        this.buffers = buffers;
    }

    @Override
    public void onBind(final BindingArgs bindingArgs) {
        super.onBind(bindingArgs);
        final GlBuffers buffers = this.buffers;
        if (buffers != null) {
            final ProgramLocations glArgs = bindingArgs.getGlArgs();
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers.getBufferIds()[0]);
            // 5126 is GL_FLOAT; stride 0 means tightly packed, and the last argument is a byte
            // offset into the bound array buffer.
            GLES20.glVertexAttribPointer(glArgs.getPosition(), 3, 5126, false, 0, buffers.getVertexOffset());
            GLES20.glVertexAttribPointer(glArgs.getNormal(), 3, 5126, false, 0, buffers.getNormalOffset());
            GLES20.glVertexAttribPointer(glArgs.getTextureCoordinate(), 2, 5126, false, 0, buffers.getTextureOffset());
            // Unbinding is fine here because each attribute pointer keeps the buffer that was
            // bound when it was set.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }
    }

    @Override
    public void draw(final ProgramLocations arObjectOpenGlArgs) {
        GLES20.glEnableVertexAttribArray(arObjectOpenGlArgs.getPosition());
        GLES20.glEnableVertexAttribArray(arObjectOpenGlArgs.getNormal());
        GLES20.glEnableVertexAttribArray(arObjectOpenGlArgs.getTextureCoordinate());
        final GlBuffers buffers = this.buffers;
        if (buffers != null) {
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers.getBufferIds()[1]);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, buffers.getIndexSize(), GLES20.GL_UNSIGNED_SHORT, 0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        }
        GLES20.glDisableVertexAttribArray(arObjectOpenGlArgs.getPosition());
        GLES20.glDisableVertexAttribArray(arObjectOpenGlArgs.getNormal());
        GLES20.glDisableVertexAttribArray(arObjectOpenGlArgs.getTextureCoordinate());
    }

    public final ShortBuffer getIndices() {
        return indices;
    }

    public final FloatBuffer getNormals2() {
        return normals;
    }

    public final FloatBuffer getTextureCoordinates() {
        return textureCoordinates;
    }

    /**
     * Not final, so a subclass can supply other vertices, and uploadBuffers reads them through
     * this getter.
     */
    public FloatBuffer getVertices2() {
        return vertices;
    }

    public final void setBuffers(final GlBuffers value) {
        // Buffers that are replaced are deleted, so a forced re-upload does not leak the old ones.
        if (buffers != null && buffers != value) {
            GLES20.glDeleteBuffers(2, buffers.getBufferIds(), 0);
        }
        buffers = value;
    }

    public final void setIndices(final ShortBuffer value) {
        indices = value;
    }

    public final void setNormals(final FloatBuffer value) {
        normals = value;
    }

    public final void setTextureCoordinates(final FloatBuffer value) {
        textureCoordinates = value;
    }

    public final void setVertices2(final FloatBuffer value) {
        setVertices(value);
    }

    /** The mesh of an OBJ asset. */
    public static MeshArObject load(final Context context, final String assetPath) throws IOException {
        return Companion.loadFromAsset(context, assetPath);
    }

    public void setVertices(final FloatBuffer value) {
        vertices = value;
    }

    public MeshArObject(final ShortBuffer indices, final FloatBuffer vertices, final FloatBuffer textureCoordinate, final FloatBuffer normals) {
        super();
        this.indices = indices;
        this.vertices = vertices;
        textureCoordinates = textureCoordinate;
        this.normals = normals;
    }

    public MeshArObject(ShortBuffer indices, FloatBuffer vertices, FloatBuffer textureCoordinates, FloatBuffer normals, int n, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 of n each swap one argument for the matching CubeMeshFactory buffer.
        this((n & 0x1) != 0x0 ? CubeMeshFactory.INSTANCE.indices() : indices,
                (n & 0x2) != 0x0 ? CubeMeshFactory.INSTANCE.vertices() : vertices,
                (n & 0x4) != 0x0 ? CubeMeshFactory.INSTANCE.textureCoords() : textureCoordinates,
                (n & 0x8) != 0x0 ? CubeMeshFactory.INSTANCE.normalizedVertices() : normals);
    }

    static {
        Companion = new Companion(null);
    }

    /**
     * bufferIds[0] names the array buffer with positions, texture coordinates and normals,
     * bufferIds[1] the element buffer; offsets are in bytes, indexSize counts indices.
     */
    public static final class GlBuffers {
        private final int[] bufferIds;
        private int vertexOffset;
        private int textureOffset;
        private int normalOffset;
        private int indexSize;

        public GlBuffers() {
            super();
            bufferIds = new int[2];
        }

        public final int getIndexSize() {
            return indexSize;
        }

        public final int getNormalOffset() {
            return normalOffset;
        }

        public final int getTextureOffset() {
            return textureOffset;
        }

        public final int[] getBufferIds() {
            return bufferIds;
        }

        public final int getVertexOffset() {
            return vertexOffset;
        }

        public final void setIndexSize(final int value) {
            indexSize = value;
        }

        public final void setNormalOffset(final int value) {
            normalOffset = value;
        }

        public final void setTextureOffset(final int value) {
            textureOffset = value;
        }

        public final void setVertexOffset(final int value) {
            vertexOffset = value;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final MeshArObject loadFromAsset(final Context context, final String assetPath) throws IOException {
            final Obj objModel;
            // try-with-resources closes the asset stream even if parsing throws; an IOException
            // from opening or reading reaches the caller.
            try (InputStream input = context.getAssets().open(assetPath)) {
                // convertToRenderable gives one index per vertex shared by all attributes, which
                // the single element buffer needs.
                objModel = ObjUtils.convertToRenderable(ObjReader.read(input));
            }
            // Faces are read as 3 indices and texture coordinates as 2 components, matching the
            // attribute sizes set in onBind.
            final ShortBuffer shortBuffer = ObjData.convertToShortBuffer(ObjData.getFaceVertexIndices(objModel, 3));
            final FloatBuffer floatBuffer = ObjData.getVertices(objModel);
            final FloatBuffer floatBuffer2 = ObjData.getTexCoords(objModel, 2);
            final FloatBuffer floatBuffer3 = ObjData.getNormals(objModel);
            return new MeshArObject(shortBuffer, floatBuffer, floatBuffer2, floatBuffer3);
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
