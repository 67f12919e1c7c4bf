package app.filestatus;

import ftp.FtpFile;

import hf.q_2;

import i0.w0_2;

import java.util.List;

import te.z_2;

/**
 * Drops the whole selection and hides the drawer without sending anything.
 */
final class ClearSelectionAction extends q_2 implements gf.a_2<z_2> {
    final w0_2<Boolean> $busy$delegate;
    final w0_2<List<FtpFile>> $filesState;

    ClearSelectionAction(w0_2<Boolean> mutableState, w0_2<List<FtpFile>> mutableState2) {
        super(0);
        this.$busy$delegate = mutableState;
        this.$filesState = mutableState2;
    }

    @Override
    public z_2 invoke() {
        resetSelection();
        return z_2.a;
    }

    public final void resetSelection() {
        FileTransferScreenKt.setBusy(this.$busy$delegate, false);
        // Resets to the same value the selection state starts with in FileListStateFactory.
        FileTransferScreenKt.setFileList(this.$filesState, ue.q_2.i());
    }
}
