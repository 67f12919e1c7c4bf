package control;

import com.raltetix.remotecall.rtc.host.R;

import gf.l_2;

import hf.p_2;
import hf.q_2;

/**
 * Returns true for every answer except R.string.debug_failed, so requestDebugFlow drops only that
 * answer.
 */
final class IsNotDebugFailed extends q_2<Boolean> implements l_2<Integer, Boolean> {
    public static final IsNotDebugFailed INSTANCE = new IsNotDebugFailed();

    IsNotDebugFailed() {
        super(1);
    }

    @Override
    public final Boolean invoke(Integer it) {
        p_2.h(it, "it");
        return it.intValue() != R.string.debug_failed;
    }

}
