/*
 * A single shared function that maps a configuration orientation value to whether it is landscape.
 */
package app.rtc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LandscapeCheck extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public static final LandscapeCheck INSTANCE = new LandscapeCheck();

    LandscapeCheck() {
        super(1);
    }

    // 2 is Configuration.ORIENTATION_LANDSCAPE
    @Override
    public final Boolean invoke(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Every other value, portrait included, gives false.
        return Boolean.valueOf(it.intValue() == 2);
    }
}
