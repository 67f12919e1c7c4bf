/*
 * Android unit and size formatting helpers.
 */
package app.util;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;

public final class ContextKt {
    public static final int toPx(Number number, Context context) {
        // Unit 1 is COMPLEX_UNIT_DIP, so the value is scaled by display density, and the cast
        // truncates: 3 at density 1.5 gives 4.5, returned as 4.
        return (int)TypedValue.applyDimension(1, number.floatValue(), context.getResources().getDisplayMetrics());
    }

    public static final String formatFileSize2(Number number, Context context) {
        String formatFileSize = Formatter.formatFileSize(context, number.longValue());
        return formatFileSize;
    }
}
