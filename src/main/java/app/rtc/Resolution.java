/*
 * Defines fixed 16:9 capture sizes and derives a capture size that fits the display's aspect
 * ratio.
 */
package app.rtc;

import android.content.Context;
import android.graphics.Point;
import android.util.Size;

import app.adapters.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Resolution {
    CGA(320, 180),
    NHD(640, 360),
    HD(1280, 720),
    FHD(1920, 1080),
    UHD(3840, 2160);

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final int height;
    private final int width;

    private Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Keeps this resolution's height and scales the width to the display's aspect ratio
    public final Size scaledSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The display is read in its real pixel size, and min/max make the result the same in
        // portrait and landscape.
        Point displaySize = DisplayUtils.INSTANCE.realSize(context);
        int dw = Math.min(displaySize.x, displaySize.y);
        int dh = Math.max(displaySize.x, displaySize.y);
        int scaledHeight = this.height;
        // For HD on a 1080x2400 display: 2400 * 720 / 1080 = 1600, giving Size(1600, 720).
        int scaledWidth = (int) (((float) (dh * scaledHeight)) / ((float) dw));
        return new Size(scaledWidth, scaledHeight);
    }

    /**
     * Empty holder with no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
