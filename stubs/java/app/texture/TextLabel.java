/*
 * Stand-in for the maker's AR engine text label (the renderer's text texture, not to be had): keeps
 * the label's text, colour, size and visibility.
 */
package app.texture;

import app.ar.modeling.ArNode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TextLabel extends ArNode {
    private String text;
    private int color;
    private float size;
    private boolean visible = true;

    public TextLabel(String text, int color, float size) {
        this.text = text;
        this.color = color;
        this.size = size;
    }

    /** Kotlin default-argument form: mask bits 1 and 2 default the colour (white) and size (1). */
    public TextLabel(String text, int color, float size, Object font, Object background, Object align, int lines,
                     float width, float height, int mask, DefaultConstructorMarker marker) {
        this(text, (mask & 2) != 0 ? 0xFFFFFFFF : color, (mask & 4) != 0 ? 1f : size);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
