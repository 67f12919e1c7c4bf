/*
 * Base for a floating view shown through WindowSupport. Subclasses supply the view and its size,
 * and this class adds, moves and removes it. updatePosition adds the view on its first call and
 * only relayouts it on later calls. remove detaches it and clears the reference, so the next
 * updatePosition builds a fresh view. Layout parameters are rebuilt from windowSupport on every
 * move, and the requested point is shifted by the offset DisplayUtils computes from gravity,
 * alignment and size.
 */
package overlay.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import ui.display.DisplayUtils;
import ui.display.WindowSupport;

abstract public class AbstractOverlay implements Overlay {
    private final Context context;
    private final WindowSupport windowSupport;
    private final int alignment;
    /**
     * Null until the first updatePosition, and null again after remove.
     */
    private View overlayView;

    public AbstractOverlay(Context context, WindowSupport windowSupport, int alignment) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(windowSupport, "windowSupport");

        this.context = context;
        this.windowSupport = windowSupport;
        this.alignment = alignment;
    }

    private WindowManager.LayoutParams createLayoutParams(int x, int y) {
        WindowManager.LayoutParams params = windowSupport.getLayoutParams();
        params.width = getSize().x;
        params.height = getSize().y;

        Point offset;
        // Overlay mode 3 on SDK levels above N anchors the window at the top right, so the
        // incoming left-based x is mirrored against the screen width.
        if (windowSupport.getOverlayMode() == 3 && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // anchored to the top right corner, x counted from the right edge
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            offset = DisplayUtils.companion.getGravityPoint(params.gravity, alignment, getSize());
            // For example, a screen width of 1080, x of 100 and offset.x of 20 give params.x 960,
            // counted from the right edge.
            params.x = windowSupport.getScreenSize().x - x - offset.x;
        } else {
            offset = DisplayUtils.companion.getGravityPoint(params.gravity, alignment, getSize());
            params.gravity = Gravity.TOP | Gravity.LEFT;
            // For example, x of 100 and offset.x of 20 give params.x 80, counted from the left
            // edge.
            params.x = x - offset.x;
        }

        // Both branches shift y the same way, so y of 300 with offset.y of 50 gives 250.
        params.y = y - offset.y;
        return params;
    }

    @Override
    public void remove() {
        try {
            windowSupport.removeView(overlayView);
        } catch (Exception e) {
            Log.e("Erase Exception", e.getMessage());
        } finally {
            overlayView = null;
        }
    }

    @Override
    public void updatePosition(int x, int y) {
        if (overlayView == null) {
            overlayView = createView();
            windowSupport.addView(overlayView, createLayoutParams(x, y));
        } else {
            windowSupport.updateViewLayout(overlayView, createLayoutParams(x, y));
        }
    }
}
