/*
 * Draws the outline of the stored integer rectangle with Shape's stroke paint, so its corners are
 * rounded by the ROUND join.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class RectShape extends Shape {
    private final Rect rect;

    public RectShape(int color, int strokeWidth, Rect rect) {
        super(color, strokeWidth);
        Intrinsics.checkNotNullParameter(rect, "rect");

        this.rect = rect;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // The Rect's corners are used as stored; ShapeFactory fills them from the first and last
        // touch.
        canvas.drawRect(rect, createPaint(context));
    }
}
