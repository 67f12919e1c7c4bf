package ui.dialog;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import java.io.Serializable;

import te.z_2;

/**
 * Forwards the chosen response to the emitter, then calls b and dismisses the dialog.
 */
final class ValueSelectionHandler extends q_2 implements l_2 {
    final od.h_2 emitter;
    final DialogBuilder dialogBuilder;

    ValueSelectionHandler(od.h_2 emitter, DialogBuilder dialogBuilder) {
        super(1);
        this.emitter = emitter;
        this.dialogBuilder = dialogBuilder;
    }

    public final void handleSelection(Serializable response) {
        p_2.h(response, "it");
        // f gets the value before b is called, and dismissal comes last.
        emitter.f(response);
        emitter.b();
        // With no stored action there is nothing left to dismiss.
        gf.a_2 dismissAction = DialogBuilder.access$getDismissAction$p(dialogBuilder);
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
