/*
 * Lets a nested scroll view keep move gestures from its parents only while its content is taller
 * than itself.
 */
package app.chatting.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollTouchListener implements View.OnTouchListener {
    public ScrollTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof NestedScrollView)) {
            return false;
        }

        int action = event != null ? event.getAction() : -1;
        if (action == MotionEvent.ACTION_MOVE) {
            NestedScrollView nestedScrollView = (NestedScrollView) v;
            View child = nestedScrollView.getChildAt(0);
            // For example, 600-pixel content in a 400-pixel view gives 200, so parents are told
            // not to intercept; a value of zero or below hands interception back to them.
            int canScroll = child.getHeight() - nestedScrollView.getHeight();
            if (canScroll <= 0) {
                nestedScrollView.requestDisallowInterceptTouchEvent(false);
            }
            else {
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Always returns false, so the scroll view still handles the event itself.
        return false;
    }
}
