package app.rx;

import com.raltetix.remotecall.rtc.host.rest.data.BaseResponse;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

public final class SingleResponseKt {
    /**
     * If a response returns {@code true} from its {@link BaseResponse#isSuccess()} method then
     * the returned Single emits the response as is. Otherwise it emits an error.
     */
    public static final <T extends BaseResponse> Single<T> toSuccessSingle(Single<T> single) {
        final SuccessCheck successCheck = SuccessCheck.INSTANCE;
        // A response whose isSuccess() is false becomes Single.error(toException()); otherwise it passes
        // through unchanged.
        Single checked = single.flatMap(response -> invokeMapper(successCheck, response));
        return checked;
    }

    /**
     * The cast is needed because Function1.invoke returns Object.
     */
    private static final SingleSource invokeMapper(Function1 mapper, Object response) {
        return (SingleSource) mapper.invoke(response);
    }
}
