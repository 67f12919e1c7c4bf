/*
 * Cancel callback for Completable dialogs: a cancel is reported downstream as an error carrying
 * NoSuchElementException, and then the caller's optional onCancel runs.
 */
package ui.dialog;

import kotlin.jvm.internal.Lambda;

import java.util.NoSuchElementException;

import kotlin.Unit;

final class CancelHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    final io.reactivex.rxjava3.core.CompletableEmitter emitter;
    final kotlin.jvm.functions.Function0<Unit> onCancel;

    CancelHandler(io.reactivex.rxjava3.core.CompletableEmitter emitter, kotlin.jvm.functions.Function0<Unit> onCancel) {
        super(0);
        this.emitter = emitter;
        this.onCancel = onCancel;
    }

    public final void failAndDismiss() {
        // The error is signalled first, so subscribers see the failure before any onCancel side
        // effects run.
        emitter.onError(new NoSuchElementException());
      if (onCancel != null) {
        onCancel.invoke();
      }
    }

    @Override
    public Object invoke() {
        failAndDismiss();
        return Unit.INSTANCE;
    }
}
