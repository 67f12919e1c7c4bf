/*
 * Returns the current configuration orientation of the held Resources, whatever Long value it is
 * called with.
 */
package app.rtc;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResourceOrientationMapper extends Lambda<Integer> implements Function1<Long, Integer> {
    final Resources $context;

    ResourceOrientationMapper(Resources p0) {
        super(1);
        this.$context = p0;
    }

    @Override
    public final Integer invoke(Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The value is read at each call, so later configuration changes are seen.
        return Integer.valueOf(this.$context.getConfiguration().orientation);
    }
}
