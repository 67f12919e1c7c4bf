package app.rx;

import com.raltetix.remotecall.rtc.host.rest.data.BaseResponse;

import gf.l_2;

import od.a0_2;
import od.w_2;

public final class SingleResponseKt {
    /**
     * If a response returns {@code true} from its {@link BaseResponse#isSuccess()} method then
     * the returned Single emits the response as is. Otherwise it emits an error.
     */
    public static final <T extends BaseResponse> w_2<T> toSuccessSingle(w_2<T> single) {
        final SuccessCheck successCheck = SuccessCheck.INSTANCE;
        // A response whose isSuccess() is false becomes w_2.q(toException()); otherwise it passes
        // through unchanged.
        w_2 checked = single.t(response -> invokeMapper(successCheck, response));
        return checked;
    }

    /**
     * The cast is needed because l_2.invoke returns Object.
     */
    private static final a0_2 invokeMapper(l_2 mapper, Object response) {
        return (a0_2) mapper.invoke(response);
    }
}
