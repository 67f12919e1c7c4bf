/*
 * Turns a point given as fractions of the screen into pixel coordinates. toScreenPoint reads the
 * real display size on each call, multiplies it component-wise by the ratio point and truncates
 * the results toward zero to ints. For example, ratio (0.5, 0.25) on a 1080 x 1920 display gives
 * (540, 480).
 */
package app.ar;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import app.adapters.DisplayUtils;

import org.jetbrains.annotations.NotNull;

public final class ScreenPointConverter {
    @NotNull
    private final Context context;

    public ScreenPointConverter(@NotNull Context context) {
        this.context = context;
    }

    private final Point getScreenSize() {
        return DisplayUtils.INSTANCE.realSize(context);
    }

    private final PointF scalePoint(Point $this$scalePoint, PointF scale) {
        return new PointF(
                $this$scalePoint.x * scale.x,
                $this$scalePoint.y * scale.y
        );
    }

    /**
     * The int cast truncates toward zero, so 539.9 becomes 539 rather than 540.
     */
    private final Point toPoint(PointF $this$toPoint) {
        return new Point(
                (int) $this$toPoint.x,
                (int) $this$toPoint.y
        );
    }

    @NotNull
    public final TranslatedTouch toScreenPoint(@NotNull PointF screenRatioPoint) {
        return new TranslatedTouch(
                toPoint(scalePoint(getScreenSize(),
                        screenRatioPoint)
                )
        );
    }
}
