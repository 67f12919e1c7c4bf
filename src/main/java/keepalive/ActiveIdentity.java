package keepalive;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

/**
 * Passes each active value through unchanged as the predicate used by close().
 */
final class ActiveIdentity extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final ActiveIdentity INSTANCE = new ActiveIdentity();

    ActiveIdentity() {
        super(1);
    }

    @Override
    public final Boolean invoke(Boolean nextActive) {
        Intrinsics.h(nextActive, "nextActive");
        return nextActive;
    }
}
