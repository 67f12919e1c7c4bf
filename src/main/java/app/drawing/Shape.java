/*
 * Base for the drawable shapes: it holds a color and a raw stroke width, and each subclass draws
 * itself with a paint obtained from createPaint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.ContextKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Shape {
    public abstract void draw(Context context, Canvas canvas);

    private final int color;
    private final int strokeWidth;

    public Shape(int color, int strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    /**
     * The stroke width is passed through ContextKt.toPx only here; subclasses that read
     * getStrokeWidth get the unconverted value and must convert it themselves.
     */
    protected final Paint createPaint(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ContextKt.toPx(strokeWidth, context));
        return paint;
    }

    protected final int getStrokeWidth() {
        return strokeWidth;
    }
}
