/*
 * Wraps a CompletableEmitter as a one-argument Kotlin function, so an installer's error listener
 * can fail the Completable that owns the emitter.
 */
package app.repo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.CompletableEmitter;

import kotlin.Unit;

final class ErrorCallback extends Lambda implements Function1 {
    final CompletableEmitter emitter;

    ErrorCallback(CompletableEmitter emitter2) {
        super(1);
        this.emitter = emitter2;
    }

    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.emitter.onError(it);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Throwable; anything else fails the cast before the emitter is
        // touched.
        onError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
