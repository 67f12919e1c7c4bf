/*
 * Zero-argument callback that completes the given Single with false when invoked, so a permission
 * failure arrives as a value rather than an error.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.Unit;

final class FailureCallback extends Lambda implements Function0 {
    final SingleEmitter<Boolean> emitter;

    FailureCallback(final SingleEmitter<Boolean> emitter) {
        super(0);
        this.emitter = emitter;
    }

    public final void emitFailure() {
        this.emitter.onSuccess(false);
    }

    @Override
    public Object invoke() {
        emitFailure();
        // Returns Unit to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }
}
