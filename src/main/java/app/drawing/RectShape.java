package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import hf.p_2;

/**
 * Rectangle outline with the base stroke. The Rect is drawn exactly as stored.
 */
public final class RectShape extends Shape {
    private final Rect rect;

    public RectShape(int color, int strokeWidth, Rect rect) {
        super(color, strokeWidth);
        p_2.h(rect, "rect");

        this.rect = rect;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        p_2.h(context, "context");
        p_2.h(canvas, "canvas");

        canvas.drawRect(rect, createPaint(context));
    }
}
