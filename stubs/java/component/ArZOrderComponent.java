/*
 * Stand-in for the maker's AR engine component types (package component, not to be had; the renderer
 * draws with them on ARCore's GL surface, which cannot run here): the coloured zOrder badge an object
 * shows.
 */
package component;

import app.ar.modeling.ArNode;

public class ArZOrderComponent extends ArNode {
    private final int zOrder;
    private int color = 0xFFFFFFFF;

    public ArZOrderComponent(int zOrder) {
        this.zOrder = zOrder;
    }

    public int getZOrder() {
        return zOrder;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
