/*
 * Contract for a movable overlay: implementations give its size and view, and callers move or
 * remove it.
 */
package overlay.view;

import android.graphics.Point;
import android.view.View;

public interface Overlay {
    void remove();

    void updatePosition(int x, int y);

    Point getSize();

    View createView();
}
