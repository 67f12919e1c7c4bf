/*
 * Static helpers, reached through the companion field, that convert dp to pixels and pick an
 * anchor point on a rectangle from a Gravity value. getGravityPoint compares gravity by exact
 * equality against nine cases, and any other value falls back to the centre. When the anchor is
 * TOP | RIGHT, left and right edges and corners are mirrored horizontally, while the top centre,
 * bottom centre and centre are left as they are.
 */
package ui.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Gravity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Truncates toward zero, not rounding: 10 dp at density 2.75 gives 27.5, returned as 27.
         */
        public final int dpToPx(Context context, float dp) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Small values can vanish: 0.3 dp at density 3.0 gives 0.9, which becomes 0 px.
            return (int) (dp * resources.getDisplayMetrics().density);
        }

        // Maps a gravity value to an edge or corner point of size; anchorGravity TOP | RIGHT flips the horizontal side.
        public final Point getGravityPoint(int anchorGravity, int gravity, Point size) {
            // Gravity TOP and every unlisted value are never flipped. Halves use integer division.
            // Example: size (200, 100) with gravity BOTTOM | RIGHT gives (200, 100), or (0, 100) when
            // anchorGravity is TOP | RIGHT.
            Intrinsics.checkParameterIsNotNull(size, "size");
            Point point;
            // Comparisons are exact, so START does not match LEFT, and a combined value such as
            // LEFT | CENTER_VERTICAL reaches the centre fallback.
            if (gravity != Gravity.LEFT) {
                if (gravity != Gravity.RIGHT) {
                    if (gravity != Gravity.TOP) {
                        if (gravity != (Gravity.TOP | Gravity.LEFT)) {
                            if (gravity == (Gravity.TOP | Gravity.RIGHT)) {
                                point = new Point(size.x, 0);
                                if (anchorGravity == (Gravity.TOP | Gravity.RIGHT)) {
                                    point.x = 0;
                                }
                                return point;
                            } else if (gravity == Gravity.BOTTOM) {
                                // Bottom centre is never mirrored. Example: size (201, 100) gives
                                // (100, 100).
                                return new Point(size.x / 2, size.y);
                            } else if (gravity != (Gravity.BOTTOM | Gravity.LEFT)) {
                                if (gravity != (Gravity.BOTTOM | Gravity.RIGHT)) {
                                    // Centre fallback: size (200, 100) gives (100, 50).
                                    return new Point(size.x / 2, size.y / 2);
                                }
                                point = new Point(size.x, size.y);
                                if (anchorGravity == (Gravity.TOP | Gravity.RIGHT)) {
                                    point.x = 0;
                                }
                                return point;
                            } else {
                                // Bottom-left corner (0, size.y), moved to the bottom-right corner
                                // when the anchor is TOP | RIGHT.
                                point = new Point(0, size.y);
                                if (anchorGravity == (Gravity.TOP | Gravity.RIGHT)) {
                                    point.x = size.x;
                                }
                                return point;
                            }
                        }
                        // Top-left origin, moved to (size.x, 0) when the anchor is TOP | RIGHT.
                        point = new Point(0, 0);
                        if (anchorGravity == (Gravity.TOP | Gravity.RIGHT)) {
                            point.x = size.x;
                        }
                        return point;
                    } else {
                        return new Point(size.x / 2, 0);
                    }
                }
                // Middle of the right edge: size (200, 100) gives (200, 50), or (0, 50) when the
                // anchor is TOP | RIGHT.
                point = new Point(size.x, size.y / 2);
                if (anchorGravity == (Gravity.TOP | Gravity.RIGHT)) {
                    point.x = 0;
                }
                return point;
            }
            // Middle of the left edge: size (200, 100) gives (0, 50), or (200, 50) when the anchor
            // is TOP | RIGHT.
            point = new Point(0, size.y / 2);
            if (anchorGravity == (Gravity.TOP | Gravity.RIGHT)) {
                point.x = size.x;
            }
            return point;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }
    }

}
