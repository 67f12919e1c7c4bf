package app.filestatus;

import hf.q_2;

import te.z_2;

/**
 * Default onBack for FileTransferScreen. Exit clicks have no effect.
 */
final class NoOpDismissAction extends q_2 implements gf.a_2<z_2> {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    NoOpDismissAction() {
        super(0);
    }

    @Override
    public z_2 invoke() {
        ignoreDismiss();
        return z_2.a;
    }

    public final void ignoreDismiss() {
    }
}
