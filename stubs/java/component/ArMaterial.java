/*
 * Stand-in for the maker's AR engine component types (package component, not to be had; the renderer
 * draws with them on ARCore's GL surface, which cannot run here): an object's material: its colour,
 * draw order and texture bitmap.
 */
package component;

import android.graphics.Bitmap;
import app.ar.modeling.ArNode;

public class ArMaterial extends ArNode {
    private int color = 0xFFFFFFFF;
    private int z;
    private Bitmap texture;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public Bitmap getImage() {
        return texture;
    }

    public void setTexture(Bitmap texture) {
        this.texture = texture;
    }
}
