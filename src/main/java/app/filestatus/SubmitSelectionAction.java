package app.filestatus;

import ftp.FtpFile;

import gf.l_2;

import hf.q_2;

import i0.w0_2;

import java.util.List;

import te.z_2;

/**
 * Sends the current selection, then empties it and hides the drawer.
 */
final class SubmitSelectionAction extends q_2 implements gf.a_2<z_2> {
    final w0_2<Boolean> $busy$delegate;
    final w0_2<List<FtpFile>> $filesState;
    final l_2<List<FtpFile>, z_2> $onSend;

    SubmitSelectionAction(l_2<? super List<FtpFile>, z_2> function1, w0_2<Boolean> mutableState, w0_2<List<FtpFile>> mutableState2) {
        super(0);
        this.$onSend = (l_2<List<FtpFile>, z_2>) (l_2) function1;
        this.$busy$delegate = mutableState;
        this.$filesState = mutableState2;
    }

    @Override
    public z_2 invoke() {
        submitSelection();
        return z_2.a;
    }

    public final void submitSelection() {
        FileTransferScreenKt.setBusy(this.$busy$delegate, false);
        // The list is read before the reset below, so onSend receives the picked files. Clearing
        // first would send what the reset leaves behind.
        this.$onSend.invoke(FileTransferScreenKt.getFileList(this.$filesState));
        FileTransferScreenKt.setFileList(this.$filesState, ue.q_2.i());
    }
}
