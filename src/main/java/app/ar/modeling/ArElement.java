/*
 * An empty abstract ArNode subtype that inherits every hook unchanged.
 */
package app.ar.modeling;

public abstract class ArElement extends ArNode {
}
