package ui.dialog;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import java.io.Serializable;

import te.z_2;

/**
 * Handles a plain selection. The response is only null-checked and never forwarded to the emitter.
 */
final class ButtonSelectionHandler extends q_2 implements l_2 {
    final od.c_2 emitter;
    final DialogBuilder dialogBuilder;

    ButtonSelectionHandler(od.c_2 emitter, DialogBuilder dialogBuilder) {
        super(1);
        this.emitter = emitter;
        this.dialogBuilder = dialogBuilder;
    }

    public final void handleSelection(Serializable response) {
        p_2.h(response, "it");
        // The emitter is signalled before the dialog is dismissed.
        emitter.b();
        gf.a_2 dismissAction = DialogBuilder.access$getDismissAction$p(dialogBuilder);
        // With no stored action there is nothing left to dismiss.
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }

    @Override
    public Object invoke(Object response) {
        handleSelection((Serializable) response);
        return z_2.a;
    }
}
