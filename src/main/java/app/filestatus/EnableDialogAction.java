package app.filestatus;

import hf.q_2;

import i0.w0_2;

import te.z_2;

/**
 * Shows the delete-all confirmation by setting the shared dialog flag to true.
 */
final class EnableDialogAction extends q_2 implements gf.a_2<z_2> {
    final w0_2<Boolean> $dialogVisible;

    EnableDialogAction(w0_2<Boolean> mutableState) {
        super(0);
        this.$dialogVisible = mutableState;
    }

    @Override
    public z_2 invoke() {
        showDialog();
        return z_2.a;
    }

    public final void showDialog() {
        FileTransferScreenKt.setDialogVisible(this.$dialogVisible, true);
    }
}
