package overlay.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A transparent layer of the screen's size that DrawView draws under its own stroke; clear() empties
 * it and asks the view, through the callback, to draw again.
 */
public final class OverlayRenderer {
    private final Bitmap layer;
    private Function0<Unit> callback;

    public OverlayRenderer(Point screenSize) {
        this.layer = Bitmap.createBitmap(Math.max(1, screenSize.x), Math.max(1, screenSize.y), Bitmap.Config.ARGB_8888);
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public void clear() {
        layer.eraseColor(Color.TRANSPARENT);
        if (callback != null) callback.invoke();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(layer, 0f, 0f, null);
    }
}
