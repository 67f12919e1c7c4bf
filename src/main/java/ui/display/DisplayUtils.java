package ui.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Truncates toward zero, not rounding: 10 dp at density 2.75 gives 27.5, returned as 27.
         * The double cast changes nothing after the int cast.
         */
        public final int dpToPx(Context context, float dp) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            return (int) (double) (int) (dp * resources.getDisplayMetrics().density);
        }

        // Maps a gravity value to an edge or corner point of size; anchorGravity 53 flips the horizontal side.
        public final Point getGravityPoint(int anchorGravity, int gravity, Point size) {
            // Gravity 48 and every unlisted value are never flipped. Halves use integer division.
            // Example: size (200, 100) with gravity 85 gives (200, 100), or (0, 100) when
            // anchorGravity is 53.
            Intrinsics.checkParameterIsNotNull(size, "size");
            Point point;
            if (gravity != 3) {
                if (gravity != 5) {
                    if (gravity != 48) {
                        if (gravity != 51) {
                            if (gravity == 53) {
                                point = new Point(size.x, 0);
                                if (anchorGravity == 53) {
                                    point.x = 0;
                                }
                                return point;
                            } else if (gravity == 80) {
                                return new Point(size.x / 2, size.y);
                            } else if (gravity != 83) {
                                if (gravity != 85) {
                                    // Fallback for every gravity not tested above, including 0 and
                                    // negative values: the center of size.
                                    return new Point(size.x / 2, size.y / 2);
                                }
                                point = new Point(size.x, size.y);
                                if (anchorGravity == 53) {
                                    point.x = 0;
                                }
                                return point;
                            } else {
                                point = new Point(0, size.y);
                                if (anchorGravity == 53) {
                                    point.x = size.x;
                                }
                                return point;
                            }
                        }
                        point = new Point(0, 0);
                        if (anchorGravity == 53) {
                            point.x = size.x;
                        }
                        return point;
                    } else {
                        return new Point(size.x / 2, 0);
                    }
                }
                point = new Point(size.x, size.y / 2);
                if (anchorGravity == 53) {
                    point.x = 0;
                }
                return point;
            }
            point = new Point(0, size.y / 2);
            if (anchorGravity == 53) {
                point.x = size.x;
            }
            return point;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }
    }

}
