/*
 * Strokes one straight segment between two stored points, using the paint that Shape builds from
 * the shape's color and width.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class LineShape extends Shape {

    private final PointF start;
    private final PointF stop;

    public LineShape(int color, int strokeWidth, PointF start, PointF stop) {
        super(color, strokeWidth);
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(stop, "stop");

        this.start = start;
        this.stop = stop;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // A new Paint is made on each call, so color and width are read from the base fields every
        // time; the round caps make both ends rounded.
        canvas.drawLine(start.x, start.y, stop.x, stop.y, createPaint(context));
    }
}
