/*
 * Lets the user draw freehand strokes over an overlay renderer. Touch events extend one Path, but
 * only while draw mode is on. onDraw paints the renderer's content first and the path on top, and
 * only after showDrawing has made the view visible. The renderer is sized to the real screen and
 * requests redraws through a callback set on attach, and clear empties both the renderer and the
 * path.
 */
package com.raltetix.remotecall.rtc.host.main.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.adapters.DisplayUtils;

import kotlin.Unit;

import overlay.drawing.OverlayRenderer;

public final class DrawView extends View {
    private boolean drawMode;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private final Paint paint = createPaint();
    private final Path path = new Path();
    private final OverlayRenderer renderer;
    private boolean visible;

    /**
     * Round joins and caps keep the curves smooth, and the width of 8 is in pixels.
     */
    private final Paint createPaint() {
        Paint paint = new Paint();
        paint.setColor(-16776961);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8.0f);
        paint.setAntiAlias(true);
        return paint;
    }

    private final void finishStroke() {
        this.path.lineTo(this.lastX, this.lastY);
        // A tap without movement still leaves a visible dot
        if (this.downX == this.lastX && this.downY == this.lastY) {
            // The dot is a tiny 1 by 2 box traced from the tap point.
            this.path.lineTo(this.lastX, this.lastY + 2.0f);
            this.path.lineTo(this.lastX + 1.0f, this.lastY + 2.0f);
            this.path.lineTo(this.lastX + 1.0f, this.lastY);
        }
    }

    private final Point getScreenSize(Context context) {
        return DisplayUtils.INSTANCE.realSize(context);
    }

    private final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Each move draws a quadratic curve that uses the previous point as its control and the
     * midpoint as its end. Example: from a last point of (0,0), a move to (10,20) ends the curve
     * at (5,10), and lastX/lastY become (10,20).
     */
    private final void smoothLineTo(float x, float y) {
        if (this.path.isEmpty()) {
            this.path.moveTo(x, y);
        }
        this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / ((float) 2), (y + this.lastY) / ((float) 2));
        this.lastX = x;
        this.lastY = y;
    }

    public final void clear() {
        this.renderer.clear();
        // The path holds every stroke since the last clear, each begun by its own moveTo, and
        // reset drops them all.
        this.path.reset();
        invalidate();
    }

    public final void enableDrawMode() {
        this.drawMode = true;
    }

    public final void disableDrawMode() {
        this.drawMode = false;
    }

    public final void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public final void showDrawing() {
        this.visible = true;
    }

    public DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.renderer = new OverlayRenderer(getScreenSize(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.renderer.setCallback(() -> {
            // postInvalidate lets the renderer ask for a redraw from a thread other than the UI
            // thread.
            DrawView.this.postInvalidate();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.visible) {
            this.renderer.draw(canvas);
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.drawMode) {
            // Returning false while draw mode is off lets the touch go on to other views.
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Actions 0, 1 and 2 are down, up and move. Any other action changes nothing but still
        // triggers a redraw.
        if (actionMasked == 0) {
            this.downX = x;
            this.downY = y;
            moveTo(this.downX, this.downY);
        } else if (actionMasked == 1) {
            finishStroke();
        } else if (actionMasked == 2) {
            smoothLineTo(x, y);
        }
        invalidate();
        return true;
    }

}
