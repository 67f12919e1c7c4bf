package keepalive;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

/**
 * Each timer tick becomes true, and each true sends one keep-alive message.
 */
final class TickTrue extends Lambda<Boolean> implements Function1<Long, Boolean> {
    public static final TickTrue INSTANCE = new TickTrue();

    TickTrue() {
        super(1);
    }

    @Override
    public final Boolean invoke(Long it) {
        Intrinsics.h(it, "it");
        return Boolean.TRUE;
    }
}
