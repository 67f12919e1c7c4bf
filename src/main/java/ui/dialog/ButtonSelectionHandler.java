/*
 * Click callback for a dialog whose outcome is a bare Completable. Any button completes the
 * emitter and then runs the builder's current dismiss action, which closes the dialog. The tapped
 * response is only checked for null; it is not emitted.
 */
package ui.dialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.Unit;

final class ButtonSelectionHandler extends Lambda implements Function1 {
    final io.reactivex.rxjava3.core.CompletableEmitter emitter;
    final DialogBuilder dialogBuilder;

    ButtonSelectionHandler(io.reactivex.rxjava3.core.CompletableEmitter emitter, DialogBuilder dialogBuilder) {
        super(1);
        this.emitter = emitter;
        this.dialogBuilder = dialogBuilder;
    }

    public final void handleSelection(Serializable response) {
        Intrinsics.checkNotNullParameter(response, "it");
        emitter.onComplete();
        // Read at click time rather than at construction, because show assigns the action only
        // after the dialog exists; it is null once dismissIfShowing has closed the dialog.
        kotlin.jvm.functions.Function0 dismissAction = DialogBuilder.access$getDismissAction$p(dialogBuilder);
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }

    @Override
    public Object invoke(Object response) {
        handleSelection((Serializable) response);
        return Unit.INSTANCE;
    }
}
