/*
 * Cancel callback for dialogs that return a value: cancelling fails the emitter with
 * NoSuchElementException, so no value is produced, and then the optional onCancel runs.
 */
package ui.dialog;

import kotlin.jvm.internal.Lambda;

import java.util.NoSuchElementException;

import kotlin.Unit;

final class ValueCancelHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    final io.reactivex.rxjava3.core.Emitter emitter;
    final kotlin.jvm.functions.Function0 onCancel;

    ValueCancelHandler(io.reactivex.rxjava3.core.Emitter emitter, kotlin.jvm.functions.Function0 onCancel) {
        super(0);
        this.emitter = emitter;
        this.onCancel = onCancel;
    }

    public final void failAndDismiss() {
        // Signalling an error instead of completing lets subscribers tell a cancel apart from a
        // choice.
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
