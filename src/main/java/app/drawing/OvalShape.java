/*
 * Strokes the oval that fits inside the stored RectF bounds, using the stroke paint from
 * Shape.createPaint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class OvalShape extends Shape {
    private final RectF oval;

    public OvalShape(int color, int strokeWidth, RectF oval) {
        super(color, strokeWidth);
        Intrinsics.checkNotNullParameter(oval, "oval");

        this.oval = oval;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // The bounds are used exactly as stored; ShapeFactory fills them from the first and last
        // touch, in float coordinates.
        canvas.drawOval(oval, createPaint(context));
    }
}
