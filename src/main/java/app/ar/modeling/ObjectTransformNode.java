/*
 * Sizes an AR object from its material image relative to the scene projection. It then places the
 * object relative to its parent's offset matrix, or to the camera's view-projection when there is
 * no parent, and uploads the results as shader uniforms on bind. The scale is written into the
 * object's transform before super runs, so the base class sees the new scale. onModelingArgs must
 * run before onBind.
 */
package app.ar.modeling;

import android.opengl.GLES20;

import app.selvotix.model.ArObject;
import app.render.shader.ProgramLocations;

import matrix.Vector3;

import kotlin.NoWhenBranchMatchedException;

public final class ObjectTransformNode extends ModelingBase.Default {
    @Override
    public void onModelingArgs(ModelingArgs modelingArgs) {
        final ArObject arObject = modelingArgs.getArObject();

        // Each axis is the image size over the projection size, with z zero. For example, a
        // 512x256 image on a 1024x1024 projection gives (0.5, 0.25, 0). A zero projection
        // dimension yields infinity or NaN under float division.
        Vector3 scale = new Vector3(
                (float)arObject.getMaterial().getImage().getWidth() / modelingArgs.getScene().getProjection().getWidth(),
                (float)arObject.getMaterial().getImage().getHeight() / modelingArgs.getScene().getProjection().getHeight(),
                0.0f
        );

        arObject.getTransform().setScale(scale);

        super.onModelingArgs(modelingArgs);

        final ArObject parent = (ArObject) arObject.getParent();
        ModelingBase modeling = parent != null ? parent.getModeling() : null;

        // Relative to the parent's matrix, or to the camera's when there is no parent
        matrix.Matrix44 offset;
        if (modeling == null) {
            offset = arObject.getInverseTransform().times(modelingArgs.getScene().getTransforms().getViewProjection());
        } else if (modeling instanceof ModelingBase.Default) {
            offset = arObject.getInverseTransform().times(((ModelingBase.Default) modeling).getOffset());
        } else if (modeling instanceof ModelingBase.Placeholder) {
            offset = arObject.getInverseTransform().times(((ModelingBase.Placeholder) modeling).getOffset());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        getTransform().preMultiply(offset, getOffset());
        // Anchor takes the same matrix as offset, so both uniforms uploaded in onBind carry
        // identical values.
        getAnchor().set(getOffset());

    }

    @Override
    public void onBind(BindingArgs bindingArgs) {
        super.onBind(bindingArgs);
        final ProgramLocations locations = bindingArgs.getGlArgs();
        GLES20.glUniformMatrix4fv(locations.getModelView(), 1, false, getAnchor().getValues(), 0);
        GLES20.glUniformMatrix4fv(locations.getModelViewProjection(), 1, false, getOffset().getValues(), 0);
    }
}
