/*
 * Abstract ArNode that also implements the model component interface, adding nothing.
 */
package app.ar.modeling;

public abstract class ModelingNode extends ArNode implements component.ModelComponent {
}
