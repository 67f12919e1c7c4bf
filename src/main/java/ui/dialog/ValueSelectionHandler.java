/*
 * Click callback for value dialogs: the tapped button's response is emitted, the emitter
 * completes, and the builder's current dismiss action closes the dialog.
 */
package ui.dialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.Unit;

final class ValueSelectionHandler extends Lambda implements Function1 {
    final io.reactivex.rxjava3.core.Emitter emitter;
    final DialogBuilder dialogBuilder;

    ValueSelectionHandler(io.reactivex.rxjava3.core.Emitter emitter, DialogBuilder dialogBuilder) {
        super(1);
        this.emitter = emitter;
        this.dialogBuilder = dialogBuilder;
    }

    public final void handleSelection(Serializable response) {
        Intrinsics.checkNotNullParameter(response, "it");
        // onNext must come before onComplete, because an Rx emitter ignores items sent after a
        // terminal event.
        emitter.onNext(response);
        emitter.onComplete();
        // Looked up at click time because showWithValue assigns the action after the dialog is
        // built; it is null once the dialog has been dismissed.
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
