package app.filestatus;

import ftp.FtpFile;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import i0.w0_2;

import java.util.ArrayList;
import java.util.List;

import te.z_2;

/**
 * Removes one file from the pending selection. The drawer closes once nothing is left.
 */
final class RemoveFileAction extends q_2 implements l_2<FtpFile, z_2> {
    final w0_2<Boolean> $busy$delegate;
    final w0_2<List<FtpFile>> $filesState;

    RemoveFileAction(w0_2<List<FtpFile>> mutableState, w0_2<Boolean> mutableState2) {
        super(1);
        this.$filesState = mutableState;
        this.$busy$delegate = mutableState2;
    }

    @Override
    public z_2 invoke(FtpFile ftpFile) {
        removeFile(ftpFile);
        return z_2.a;
    }

    public final void removeFile(FtpFile file) {
        p_2.h(file, "file");
        w0_2<List<FtpFile>> filesState = this.$filesState;
        Iterable<FtpFile> files = FileTransferScreenKt.getFileList(filesState);
        ArrayList<FtpFile> remaining = new ArrayList<>();
        // Every candidate that matches file is dropped, not just the first one. If file is absent,
        // the list is rebuilt with the same entries.
        for (FtpFile candidate : files) {
            if (!p_2.c(candidate, file)) {
                remaining.add(candidate);
            }
        }
        FileTransferScreenKt.setFileList(filesState, remaining);
        // The selection is read back after writing, so busy is cleared only when the new list is
        // empty.
        if (FileTransferScreenKt.getFileList(this.$filesState).isEmpty()) {
            FileTransferScreenKt.setBusy(this.$busy$delegate, false);
        }
    }
}
