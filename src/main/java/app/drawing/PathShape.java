package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import hf.p_2;

import java.util.List;

import ue.q_2;

/**
 * Polyline through the stored points, in list order.
 */
public final class PathShape extends Shape {
    private final List<PointF> points;

    public PathShape(int color, int strokeWidth, List<? extends PointF> path) {
        super(color, strokeWidth);
        p_2.h(path, "path");

        // The given list is stored by reference, so changes made to it later appear on the next
        // draw.
        this.points = (List<PointF>) path;
    }

    private final Path toPath() {
        Path path = new Path();
        // The first point only moves the pen. Every point that q_2.Q yields after it adds a
        // straight segment.
        PointF first = (PointF) q_2.V(points);
        path.moveTo(first.x, first.y);

        for (PointF p : (Iterable<PointF>) q_2.Q(points, 1)) {
            path.lineTo(p.x, p.y);
        }

        return path;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        p_2.h(context, "context");
        p_2.h(canvas, "canvas");

        canvas.drawPath(toPath(), createPaint(context));
    }
}
