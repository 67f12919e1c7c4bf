/*
 * One-argument function that forwards the update dialog's Boolean result to a MaybeEmitter as its
 * success value.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.MaybeEmitter;

final class UpdateResultDelivery extends Lambda implements Function1 {
    final MaybeEmitter<Boolean> callback;

    UpdateResultDelivery(MaybeEmitter<Boolean> callback) {
        super(1);
        this.callback = callback;
    }

    public final void deliverResult(Boolean result) {
        // onSuccess completes the Maybe, so a later delivery has no effect on its subscriber.
        this.callback.onSuccess(result);
    }

    @Override
    public Object invoke(Object p0) {
        deliverResult((Boolean) p0); return Unit.INSTANCE;
    }
}
