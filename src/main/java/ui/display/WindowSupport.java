package ui.display;

import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

/**
 * The window an overlay view is shown in (overlay.view.AbstractOverlay): fresh layout params, the
 * overlay mode, the screen size, and adding, moving and removing the view.
 */
public interface WindowSupport {
    WindowManager.LayoutParams getLayoutParams();

    int getOverlayMode();

    Point getScreenSize();

    void addView(View view, WindowManager.LayoutParams params);

    void updateViewLayout(View view, WindowManager.LayoutParams params);

    void removeView(View view);
}
