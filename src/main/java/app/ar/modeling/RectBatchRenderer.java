/*
 * Builds a mesh step by step from stroke rectangles: points go to a StrokeModeler, which calls
 * back with each rectangle and its index block, and the callback appends them to the inherited
 * buffers, growing them as needed. When a modeling pass reports new geometry, the object moves to
 * the stroke's last point and its GL buffers are dropped, so the parent's onModelingArgs uploads
 * the larger mesh in the same pass.
 */
package app.ar.modeling;

import android.graphics.PointF;

import app.ar2.BufferUtils;
import app.selvotix.model.BelteTraPaint;
import app.selvotix.model.ArTransform;
import app.ar.geometry.MeshData;
import app.ar.geometry.StrokeModeler;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import matrix.Vector3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Objects;

public final class RectBatchRenderer extends MeshArObject {
    private StrokeModeler modeler;
    /**
     * Set after a callback reports done; the next append then rewinds the buffers first, so it
     * writes over the tail of the previous batch.
     */
    private boolean dirty;
    public static final Companion companion;

    public RectBatchRenderer(final BelteTraPaint paint) {
        super(BufferUtils.newShortBuffer(), BufferUtils.newFloatBuffer(), BufferUtils.newFloatBuffer(), BufferUtils.newFloatBuffer());
        modeler = new StrokeModeler(paint, new Function3<MeshData, short[], Boolean, Unit>() {
            public final void append(final MeshData rect, final short[] element, final boolean done) {
                if (dirty) {
                    resetBufferPositions();
                    dirty = false;
                }
                appendRectangle(rect, element);
                if (done) {
                    dirty = true;
                }
            }

            @Override
            public Unit invoke(final MeshData rect, final short[] element, final Boolean done) {
                append(rect, element, done);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onModelingArgs(final ModelingArgs modelingArgs) {
        final StrokeModeler modeler = this.modeler;
        // Order matters: setBuffers(null) deletes the old GL buffers before super.onModelingArgs
        // sees null and uploads anew; lastPoint must be non-null whenever modelStroke returns
        // true, or requireNonNull throws.
        if (modeler != null && modeler.modelStroke(modelingArgs)) {
            final ArTransform transform = modelingArgs.getArObject().getTransform();
            final Vector3 lastPoint = modeler.getLastPoint();
            Objects.requireNonNull(lastPoint);
            transform.setPosition(lastPoint);
            super.setBuffers(null);
        }
        super.onModelingArgs(modelingArgs);
    }

    /**
     * Forwards to the modeler and returns this for chaining; throws if the modeler is null.
     */
    public final RectBatchRenderer addPoint(final PointF point) {
        final StrokeModeler modeler = this.modeler;
        Objects.requireNonNull(modeler);
        modeler.addPointF(point);
        return this;
    }

    public final RectBatchRenderer addVertex(final Vector3 point) {
        final StrokeModeler modeler = this.modeler;
        Objects.requireNonNull(modeler);
        modeler.addPoint(point);
        return this;
    }

    /**
     * Steps each position back: 30 index shorts, 12 vertex floats (4 corners of 3), 8 texture
     * floats (4 of 2) and 12 normal floats.
     */
    private final void resetBufferPositions() {
        super.getIndices().position(super.getIndices().position() - 24 - 6);
        super.getVertices2().position(super.getVertices2().position() - 12);
        super.getTextureCoordinates().position(super.getTextureCoordinates().position() - 8);
        super.getNormals2().position(super.getNormals2().position() - 12);
    }

    private final void appendRectangle(final MeshData rect, final short[] element) {
        ShortBuffer shortBuffer = super.getIndices();
        // When the index block does not fit, a buffer of exactly position plus block length shorts
        // is made and only the written part, 0 to position, is copied, leaving the new position at
        // the old one.
        if (super.getIndices().position() + element.length > super.getIndices().limit()) {
            final ShortBuffer grownBuffer = ByteBuffer.allocateDirect((shortBuffer.position() + element.length) * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
            shortBuffer.limit(shortBuffer.position()).position(0);
            shortBuffer = grownBuffer.put(shortBuffer);
        }
        final ShortBuffer appendedIndices = shortBuffer.put(element);
        super.setIndices(appendedIndices);
        FloatBuffer floatBuffer = super.getVertices2();
        if (floatBuffer.position() + 12 > floatBuffer.limit()) {
            // Float buffers grow by one rectangle: a full 24-float vertex buffer becomes 36
            // floats, the old 24 are copied from 0 to the limit, and the four corners land at 24
            // to 35.
            final FloatBuffer floatBuffer2 = ByteBuffer.allocateDirect((floatBuffer.limit() + 12) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            floatBuffer.position(0);
            final FloatBuffer floatBuffer3 = floatBuffer2.put(floatBuffer);
            floatBuffer = floatBuffer3;
        }
        // Whatever buffer the chain returns is stored, so a grown buffer replaces the old one.
        super.setVertices(BufferUtils.putVector(BufferUtils.putVector(BufferUtils.putVector(BufferUtils.putVector(floatBuffer, (Vector3)rect.getVertices().get(0)), (Vector3)rect.getVertices().get(1)), (Vector3)rect.getVertices().get(2)), (Vector3)rect.getVertices().get(3)));
        FloatBuffer floatBuffer4 = super.getTextureCoordinates();
        if (floatBuffer4.position() + 8 > floatBuffer4.limit()) {
            final FloatBuffer floatBuffer5 = ByteBuffer.allocateDirect((floatBuffer4.limit() + 8) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            floatBuffer4.position(0);
            final FloatBuffer floatBuffer6 = floatBuffer5.put(floatBuffer4);
            floatBuffer4 = floatBuffer6;
        }
        super.setTextureCoordinates(BufferUtils.putPoint(BufferUtils.putPoint(BufferUtils.putPoint(BufferUtils.putPoint(floatBuffer4, (PointF)rect.getUvs().get(0)), (PointF)rect.getUvs().get(1)), (PointF)rect.getUvs().get(2)), (PointF)rect.getUvs().get(3)));
        FloatBuffer floatBuffer7 = super.getNormals2();
        if (floatBuffer7.position() + 12 > floatBuffer7.limit()) {
            final FloatBuffer floatBuffer8 = ByteBuffer.allocateDirect((floatBuffer7.limit() + 12) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            floatBuffer7.position(0);
            final FloatBuffer floatBuffer9 = floatBuffer8.put(floatBuffer7);
            floatBuffer7 = floatBuffer9;
        }
        super.setNormals(BufferUtils.putVector(BufferUtils.putVector(BufferUtils.putVector(BufferUtils.putVector(floatBuffer7, (Vector3)rect.getNormals().get(0)), (Vector3)rect.getNormals().get(1)), (Vector3)rect.getNormals().get(2)), (Vector3)rect.getNormals().get(3)));
    }

    static {
        companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
