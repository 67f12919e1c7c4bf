/*
 * Provides one shared 1x1 ARGB_8888 bitmap, created once at class load, for textures given no
 * bitmap.
 */
package app.ar.modeling;

import android.graphics.Bitmap;

public final class EmptyTextureHolder {
    private static final Bitmap emptyTexture;

    public static final Bitmap getEmptyTexture() {
        return emptyTexture;
    }

    static {
        emptyTexture = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
