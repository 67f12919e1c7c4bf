/*
 * Maps each timer tick index to true; IntervalSwitch uses it so every tick while active triggers
 * one keep-alive send.
 */
package keepalive;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TickTrue extends Lambda<Boolean> implements Function1<Long, Boolean> {
    public static final TickTrue INSTANCE = new TickTrue();

    TickTrue() {
        super(1);
    }

    @Override
    public final Boolean invoke(Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }
}
