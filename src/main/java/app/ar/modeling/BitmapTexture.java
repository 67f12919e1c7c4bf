/*
 * Holds a color and a bitmap for one object and turns them into a GL texture and shader uniforms.
 * Setting a bitmap only marks it for upload; the upload happens in onModelingArgs, which therefore
 * needs a current GL context and must run before onBind binds the texture and writes the color
 * uniform.
 */
package app.ar.modeling;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.selvotix.model.ArObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BitmapTexture extends ArNode {
    /**
     * One GL texture name; 0 means none has been generated yet, which is why the upload deletes
     * only when it is non-zero.
     */
    private final int[] textureIds;
    private int color;
    private Bitmap bitmap;
    private boolean needsUpload;
    private boolean useBitmap;
    public static final Companion Companion;

    public BitmapTexture(int color, Bitmap bitmap) {
        super();
        textureIds = new int[1];
        // useBitmap records whether a bitmap was given; without one the shared 1x1 empty bitmap is
        // still uploaded, so the texture name is always valid once uploaded.
        useBitmap = bitmap != null;
        needsUpload = true;
        this.color = color;
        if (bitmap == null) {
            bitmap = EmptyTextureHolder.getEmptyTexture();
        }
        this.bitmap = bitmap;
    }

    /** The default material: gray, no bitmap. */
    public BitmapTexture() {
        this(0, null, 3, null);
    }

    /**
     * Default-argument constructor: bit 1 of n replaces color with its default and bit 2 replaces
     * the bitmap with null, so mask 3 from the no-argument constructor takes both defaults.
     */
    public BitmapTexture(int color, Bitmap bitmap, int n, DefaultConstructorMarker marker) {
        this((n & 0x1) != 0 ? -7829368 : color, (n & 0x2) != 0 ? null : bitmap);
    }

    @Override
    public void onModelingArgs(final ModelingArgs modelingArgs) {
        super.onModelingArgs(modelingArgs);
        final ArObject current = modelingArgs.getArObject();
        // Only while a bitmap is in use is bit 0x2 ORed into the object's draw order; this class
        // never clears it.
        final ArObject arObject = useBitmap ? current : null;
        if (arObject != null) {
            arObject.setDrawOrder(arObject.getDrawOrder() | 0x2);
        }
        if (needsUpload) {
            needsUpload = false;
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            if (textureIds[0] != 0) {
                GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            }
            GLES20.glGenTextures(textureIds.length, textureIds, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            // A mipmapped minification filter needs the full mipmap chain, which is why
            // glGenerateMipmap follows the upload.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    @Override
    public void onBind(final BindingArgs bindingArgs) {
        super.onBind(bindingArgs);
        GLES20.glUniform4f(bindingArgs.getGlArgs().getBaseColor(), Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The sampler is set to unit 0 to match GL_TEXTURE0, made active just before.
        GLES20.glUniform1i(bindingArgs.getGlArgs().getTexture(), 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    /** The bitmap the object shows (a 1x1 empty one until set). */
    public final Bitmap getImage() {
        return bitmap;
    }

    public final void setTexture(final Bitmap value) {
        setBitmap(value);
    }

    private int z;

    /** The draw order (z order) of the object. */
    public final int getZ() {
        return z;
    }

    public final void setZ(final int z) {
        this.z = z;
    }

    public final int getColor() {
        return color;
    }

    public final void setBitmap(final Bitmap value) {
        useBitmap = true;
        needsUpload = true;
        bitmap = value;
    }

    public final void setColor(final int value) {
        // Switching to a color does not re-upload, so onBind still binds the last uploaded
        // texture, but the draw-order bit is no longer set.
        useBitmap = false;
        color = value;
    }

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
