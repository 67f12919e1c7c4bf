/*
 * Draws a freehand stroke as an open polyline through the stored points, rebuilding the Path from
 * the list on every draw call.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PathShape extends Shape {
    private final List<PointF> points;

    public PathShape(int color, int strokeWidth, List<? extends PointF> path) {
        super(color, strokeWidth);
        Intrinsics.checkNotNullParameter(path, "path");

        // The list is kept as given, not copied, so each draw reflects whatever it holds at that
        // moment.
        this.points = (List<PointF>) path;
    }

    /**
     * An empty list makes CollectionsKt.first throw NoSuchElementException before anything is
     * drawn; with a single point the Path holds only a moveTo.
     */
    private final Path toPath() {
        Path path = new Path();
        // The first point only moves the pen. Every point that CollectionsKt.Q yields after it adds a
        // straight segment.
        PointF first = (PointF) CollectionsKt.first(points);
        path.moveTo(first.x, first.y);

        for (PointF p : (Iterable<PointF>) CollectionsKt.drop(points, 1)) {
            path.lineTo(p.x, p.y);
        }

        return path;
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        canvas.drawPath(toPath(), createPaint(context));
    }
}
