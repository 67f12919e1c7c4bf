/*
 * Stand-in for the maker's AR engine image component (the renderer's textured quad, not to be had):
 * keeps the bitmap an object shows and its tint colour.
 */
package app.texture;

import android.graphics.Bitmap;
import app.ar.modeling.ArNode;

public class ArImageComponent extends ArNode {
    private final Bitmap bitmap;
    private int color = 0xFFFFFFFF;

    public ArImageComponent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
