/*
 * Zero-argument callback that completes the given Single with true when invoked, reporting a
 * granted permission to the subscriber.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.Unit;

final class SuccessCallback extends Lambda implements Function0 {
    final SingleEmitter<Boolean> emitter;

    SuccessCallback(final SingleEmitter<Boolean> emitter) {
        super(0);
        this.emitter = emitter;
    }

    public final void emitSuccess() {
        this.emitter.onSuccess(true);
    }

    @Override
    public Object invoke() {
        emitSuccess();
        // Returns Unit to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }
}
