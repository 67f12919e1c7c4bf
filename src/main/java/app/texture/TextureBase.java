/*
 * Base for AR nodes whose material comes from a generated texture: onModelingArgs reapplies the
 * material only while the dirty flag is set, which starts true so the first pass always applies
 * it, then clears it until a subclass calls setDirty(true).
 */
package app.texture;

import app.ar.modeling.ArNode;
import app.ar.modeling.BitmapTexture;
import app.ar.modeling.ModelingArgs;

import org.jetbrains.annotations.NotNull;

// if dirty then modify the material
public abstract class TextureBase extends ArNode {
    private boolean dirty = true;

    public abstract void applyMaterial(BitmapTexture material);

    @Override
    public void onModelingArgs(@NotNull ModelingArgs modelingArgs) {
        if (dirty) {
            applyMaterial(modelingArgs.getArObject().getMaterial());
            // Cleared after applyMaterial returns, so a subclass setting the flag inside
            // applyMaterial does not carry into the next pass.
            dirty = false;
        }
    }

    protected final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
