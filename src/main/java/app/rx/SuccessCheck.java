/*
 * Singleton mapper for Single.flatMap: a BaseResponse whose isSuccess() is false becomes
 * Single.error of its toException(), and any other response becomes Single.just of itself.
 */
package app.rx;

import com.raltetix.remotecall.rtc.host.rest.data.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

final class SuccessCheck extends Lambda implements Function1 {
    public static final SuccessCheck INSTANCE = new SuccessCheck();

    SuccessCheck() {
        super(1);
    }

    public final SingleSource invoke(BaseResponse it) {
        return !it.isSuccess() ? Single.error(it.toException()) : Single.just(it);
    }

    @Override
    public Object invoke(Object o) {
        // Input that is not a BaseResponse throws ClassCastException.
        return invoke((BaseResponse) o);
    }
}
