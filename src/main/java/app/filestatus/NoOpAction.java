package app.filestatus;

import hf.q_2;

import te.z_2;

/**
 * Default back handler for FileTransferRoute. Invoking it has no effect.
 */
final class NoOpAction extends q_2 implements gf.a_2<z_2> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public z_2 invoke() {
        perform();
        return z_2.a;
    }

    public final void perform() {
    }
}
