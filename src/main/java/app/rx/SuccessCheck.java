package app.rx;

import com.raltetix.remotecall.rtc.host.rest.data.BaseResponse;

import gf.l_2;

import hf.q_2;

import od.a0_2;
import od.w_2;

/**
 * Holds no state, so the single INSTANCE is shared by every caller.
 */
final class SuccessCheck extends q_2 implements l_2 {
    public static final SuccessCheck INSTANCE = new SuccessCheck();

    SuccessCheck() {
        super(1);
    }

    public final a0_2 invoke(BaseResponse it) {
        return !it.isSuccess() ? w_2.q(it.toException()) : w_2.y(it);
    }

    /**
     * Untyped bridge; anything that is not a BaseResponse throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((BaseResponse) o);
    }
}
