/*
 * Builds this node's per-frame matrices from its AR object, its parent's scale and the scene
 * camera, then uploads two of them as shader uniforms on bind. onModelingArgs must run before
 * onBind, because onBind reads the anchor and offset matrices that onModelingArgs fills.
 */
package app.ar.modeling;

import android.opengl.GLES20;

import app.selvotix.model.ArObject;
import app.selvotix.model.Camera2;
import app.render.shader.ProgramLocations;

public final class ArObjectNode extends ModelingBase.Placeholder {
    @Override
    public void onModelingArgs(ModelingArgs modelingArgs) {
        final ArObject arObject = modelingArgs.getArObject();
        super.onModelingArgs(modelingArgs);
        // The object's inverse transform is combined with this node's transform, and the result is
        // written into the rotation matrix.
        getTransform().preMultiply(arObject.getInverseTransform(), getRotation());

        // Without a parent, the node's own rotation is used as is
        final ArObject parent = (ArObject) arObject.getParent();
        // Scale becomes the rotation result combined with the parent's scale; with no parent, or
        // when that multiply returns null, the rotation is copied in unchanged.
        if (parent == null || getRotation().multiply(parent.getModeling().getScale(), getScale()) == null) {
            getScale().set(getRotation());
        }

        final Camera2 camera = modelingArgs.getScene().getTransforms();
        // Scale combined with the view goes into anchor, and that result combined with the
        // projection goes into offset.
        getScale()
                .multiply(camera.getView(), getAnchor())
                .multiply(camera.getProjection(), getOffset());
    }

    @Override
    public void onBind(BindingArgs bindingArgs) {
        super.onBind(bindingArgs);
        final ProgramLocations locations = bindingArgs.getGlArgs();
        GLES20.glUniformMatrix4fv(locations.getModelView(), 1, false, getAnchor().getValues(), 0);
        GLES20.glUniformMatrix4fv(locations.getModelViewProjection(), 1, false, getOffset().getValues(), 0);
    }
}
