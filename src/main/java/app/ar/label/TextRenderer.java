/*
 * Turns an integer into a texture for the object it is attached to, redrawing only when the value
 * changes. setValue stores the number and sets a dirty flag. On every onUpdate the object's scale
 * is set and a rotation built from the anchor's position is applied. If the flag is set, the
 * digits are then drawn centred on a transparent square bitmap, installed as the material texture,
 * and the flag is cleared.
 */
package app.ar.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.ar.modeling.PointGesture;
import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import matrix.Quaternion;
import matrix.Vector3;

/**
 * Shows an integer value as the texture of its object.
 */

public final class TextRenderer extends PointGesture {
    public static final Companion companion = new Companion(null);

    public static final int MAX_TEXT_LENGTH = 8;

    /**
     * One paint shared by every instance, with white text of size 75, used both to measure and to
     * draw.
     */
    private static final Paint textPaint = new Paint() {
        {
            setTextSize(75.0f);
            setColor(Color.WHITE);
        }
    };
    /**
     * Starts true so the first onUpdate draws the initial value.
     */
    private boolean needsRedraw = true;
    private int value;

    public TextRenderer(int initValue) {
        super(false, 1, null);
        value = initValue;
    }

    private Bitmap renderText(String text, int backgroundColor) {
        Rect textBounds = new Rect();
        Paint textPaint = TextRenderer.textPaint;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int width = (int) textPaint.measureText(text);
        int height = textBounds.bottom - textBounds.top;
        // The side is twice the larger of text width and height; width 100 and height 50 give a
        // 200 by 200 bitmap.
        int size = Math.max(width * 2, height * 2);
        Paint bgPaint = new Paint();
        bgPaint.setColor(backgroundColor);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, size, size, bgPaint);
        // With those numbers x is (200 - 100) / 2 = 50, and the baseline (200 + 50) / 2 - bottom
        // puts the glyph box's top at 75 and its bottom at 125, centred.
        canvas.drawText(text, ((float) (size - width)) / 2, ((float) (size + height)) / 2 - textBounds.bottom, textPaint);
        return bitmap;
    }

    @Override
    public void onUpdate(ArObject arObject, ArFrameState arScene) {
        Intrinsics.checkNotNullParameter(arObject, "<this>");
        Intrinsics.checkNotNullParameter(arScene, "arScene");
        ArObject anchorNode = (ArObject) arObject.getNode();
        // Throws if the object has no node, whose position the rotation below needs.
        Intrinsics.checkNotNull(anchorNode);
        arObject.applyScale(new Vector3(0.0F, 0.475f, 0.0F));
        arObject.applyDelta(Quaternion.fromAxisAngle(anchorNode.getPosition(), 0.0F, 0.0F, 0.0F, -anchorNode.getPosition().getZ(), 7, null));
        if (needsRedraw) {
            arObject.getMaterial().setTexture(renderText(String.valueOf(value), Color.TRANSPARENT));
            needsRedraw = false;
        }
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public final void setValue(int value) {
        needsRedraw = true;
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
