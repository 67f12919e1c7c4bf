/*
 * Maps each keep-alive start interval to true, so a start message sets the controller's merged
 * state to active, whatever the interval.
 */
package keepalive;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TickToTrue extends Lambda<Boolean> implements Function1<Long, Boolean> {
    public static final TickToTrue INSTANCE = new TickToTrue();

    TickToTrue() {
        super(1);
    }

    @Override
    public final Boolean invoke(Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }
}
