/*
 * Supplies no-op hooks for the modeling and binding passes, so subclasses override only the ones
 * they need.
 */
package app.ar.modeling;

public abstract class ArNode {
    public void onModeling(final ModelingArgs modelingArgs, final ModelingBase modeling) {
    }

    public void onModelingArgs(final ModelingArgs modelingArgs) {
    }

    public void onBind(final BindingArgs bindingArgs) {
    }
}
