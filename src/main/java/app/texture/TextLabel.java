package app.texture;

import android.graphics.Bitmap;
import android.graphics.Color;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The text label of an AR object (its comment): a text texture that can be shown or hidden.
 */
public class TextLabel extends TextTexture {
    private boolean visible = true;

    public TextLabel(String text, int color, float textSize, Bitmap bitmap, float scale) {
        super(text, color, textSize, bitmap, scale);
    }

    /**
     * Kotlin default-argument form: mask bits 2, 4, 8 and 16 default the colour (white), text size
     * (48), bitmap (none) and scale (1); the further arguments are the renderer's and not kept here.
     */
    public TextLabel(String text, int color, float textSize, Bitmap bitmap, Object font, Object align, int lines,
                     float scale, float padding, int mask, DefaultConstructorMarker marker) {
        this(text, (mask & 2) != 0 ? Color.WHITE : color, (mask & 4) != 0 ? 48f : textSize,
                (mask & 8) != 0 ? null : bitmap, (mask & 128) != 0 ? 1f : scale);
    }

    /** The text size, in pixels. */
    public void setSize(int size) {
        setTextSize(size);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
