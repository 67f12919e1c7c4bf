package app.filestatus;

import hf.q_2;

import te.z_2;

/**
 * Default onCancelRequest, so confirming delete-all only hides the dialog.
 */
final class NoOpCancelAction extends q_2 implements gf.a_2<z_2> {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

    NoOpCancelAction() {
        super(0);
    }

    @Override
    public z_2 invoke() {
        ignoreCancel();
        return z_2.a;
    }

    public final void ignoreCancel() {
    }
}
