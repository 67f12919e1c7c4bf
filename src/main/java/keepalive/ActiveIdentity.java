/*
 * Passes the active value through unchanged, so close uses it as its takeUntil test and ends right
 * after a true value arrives.
 */
package keepalive;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveIdentity extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final ActiveIdentity INSTANCE = new ActiveIdentity();

    ActiveIdentity() {
        super(1);
    }

    @Override
    public final Boolean invoke(Boolean nextActive) {
        Intrinsics.checkNotNullParameter(nextActive, "nextActive");
        return nextActive;
    }
}
