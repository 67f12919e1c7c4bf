/*
 * Wraps a CompletableEmitter as a one-argument Kotlin function that serves as the installer's
 * success listener.
 */
package app.repo;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.CompletableEmitter;

import kotlin.Unit;

final class IntentCallback extends Lambda implements Function1 {
    final CompletableEmitter emitter;

    IntentCallback(CompletableEmitter emitter2) {
        super(1);
        this.emitter = emitter2;
    }

    public final void onIntent(Intent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The Intent's contents are ignored: receiving any Intent completes the Completable, and
        // an argument that is not an Intent fails the cast in invoke first.
        this.emitter.onComplete();
    }

    @Override
    public Object invoke(Object p1) {
        onIntent((Intent) p1);
        return Unit.INSTANCE;
    }
}
