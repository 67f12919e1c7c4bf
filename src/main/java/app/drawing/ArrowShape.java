/*
 * Draws an arrow from start to stop in two passes: a stroked shaft from start to the base of the
 * head, then a filled triangle whose tip is stop. The head grows with the stroke width, and both
 * paints are built from Shape.createPaint, so they share color and width.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.util.ContextKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowShape extends Shape {
    private final PointF start;
    private final PointF stop;

    public ArrowShape(int color, int strokeWidth, PointF start, PointF stop) {
        super(color, strokeWidth);
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(stop, "stop");

        this.start = start;
        this.stop = stop;
    }

    /**
     * Same color and width as the shaft paint, switched to FILL so the triangle head is drawn
     * solid instead of outlined.
     */
    private final Paint createFillPaint(Context context) {
        Paint paint = createPaint(context);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Length of the arrow head, derived from the stroke width
        float d = (ContextKt.toPx(getStrokeWidth() * 3, context) + 3) * 2.5f;
        // Direction from start to stop; if both points coincide, atan2(0, 0) is 0 and the head
        // points along +x.
        double angle = Math.atan2(stop.y - start.y, stop.x - start.x);
        double e = Math.cos(angle) * d;
        double f = Math.sin(angle) * d;
        // (e, f) is d long along the shaft, so a is the base centre of the head and the shaft
        // stops there; e.g. start (0,0), stop (100,0) and d 30 give e 30, f 0 and a (70,0).
        PointF a = new PointF((float) (stop.x - e), (float) (stop.y - f));
        canvas.drawLine(start.x, start.y, a.x, a.y, createPaint(context));

        float g = (float) (f / 2);
        float h = (float) (e / 2);
        // (-g, h) is half of (-f, e), perpendicular to the shaft, so b and c sit d/2 either side
        // of a, each shifted by 0.5; in the example above b is (70.5, 15.5) and c is (70.5,
        // -14.5).
        PointF b = new PointF((float) (a.x - g + 0.5f), (float) (a.y + h + 0.5f));
        PointF c = new PointF((float) (a.x + g + 0.5f), (float) (a.y - h + 0.5f));

        Path path = new Path();
        path.moveTo(stop.x, stop.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.close();

        canvas.drawPath(path, createFillPaint(context));
    }
}
