package ui.dialog;

import hf.q_2;

import java.util.NoSuchElementException;

import te.z_2;

/**
 * Runs when the value dialog is cancelled and reports a NoSuchElementException, since no value was
 * chosen.
 */
final class ValueCancelHandler extends q_2 implements gf.a_2 {
    final od.h_2 emitter;
    final gf.a_2 onCancel;

    ValueCancelHandler(od.h_2 emitter, gf.a_2 onCancel) {
        super(0);
        this.emitter = emitter;
        this.onCancel = onCancel;
    }

    public final void failAndDismiss() {
        emitter.a(new NoSuchElementException());
      // onCancel is optional and runs only after the emitter has been told.
      if (onCancel != null) {
        onCancel.invoke();
      }
    }

    @Override
    public Object invoke() {
        failAndDismiss();
        return z_2.a;
    }
}
