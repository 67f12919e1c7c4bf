/*
 * Stand-in for the maker's AR engine component types (package component, not to be had; the renderer
 * draws with them on ARCore's GL surface, which cannot run here): the coloured index badge an object
 * shows.
 */
package component;

import app.ar.modeling.ArNode;

public class ArIndexComponent extends ArNode {
    private final int index;
    private int color = 0xFFFFFFFF;

    public ArIndexComponent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
