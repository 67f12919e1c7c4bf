/*
 * Stand-in for the device's input injection, which the accessibility plugin's service does on a device (gestures and
 * typed text anywhere on the screen): on this host the screen is this process's windows, so the agent's pointer and
 * text go to the topmost window that takes touches, as the device would deliver them.
 */
package stubs.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

public final class ScreenInput {
    private static long downTime;

    private ScreenInput() {
    }

    /** A MotionEvent action (down, move, up) at the screen point (x, y), on the main thread. */
    public static void pointer(int action, int x, int y) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View root = topWindow();
            if (root == null) return;
            long now = SystemClock.uptimeMillis();
            if (action == MotionEvent.ACTION_DOWN) downTime = now;
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            MotionEvent event = MotionEvent.obtain(downTime, now, action, x - at[0], y - at[1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        });
    }

    /** Typed characters, as the key events of the virtual keyboard, to what has the focus. */
    public static void text(String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View root = topWindow();
            KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray());
            if (root == null || events == null) return;
            for (KeyEvent event : events) root.dispatchKeyEvent(event);
        });
    }

    private static View topWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (root != null && root.isShown() && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                return root;
            }
        }
        return null;
    }
}
