/*
 * Drops one file from FileTransferScreen's selection when FileListDrawer reports a removal. The
 * list is rebuilt without every element equal to the file, so duplicates go together. Once the
 * selection is empty, the busy flag is cleared, which turns the drawer's visibility argument
 * false.
 */
package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

final class RemoveFileAction extends Lambda implements Function1<FtpFile, Unit> {
    final MutableState<Boolean> $busy$delegate;
    final MutableState<List<FtpFile>> $filesState;

    RemoveFileAction(MutableState<List<FtpFile>> mutableState, MutableState<Boolean> mutableState2) {
        super(1);
        this.$filesState = mutableState;
        this.$busy$delegate = mutableState2;
    }

    @Override
    public Unit invoke(FtpFile ftpFile) {
        removeFile(ftpFile);
        return Unit.a;
    }

    public final void removeFile(FtpFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        MutableState<List<FtpFile>> filesState = this.$filesState;
        Iterable<FtpFile> files = FileTransferScreenKt.getFileList(filesState);
        ArrayList<FtpFile> remaining = new ArrayList<>();
        for (FtpFile candidate : files) {
            // areEqual compares with equals and tolerates null, so FtpFile's equals decides. For
            // example, with [a, b, a] and file a, the new list is [b].
            if (!Intrinsics.areEqual(candidate, file)) {
                remaining.add(candidate);
            }
        }
        FileTransferScreenKt.setFileList(filesState, remaining);
        // Checks the state just written. If the file was absent, the list's contents stay the same
        // but the state still receives a new ArrayList.
        if (FileTransferScreenKt.getFileList(this.$filesState).isEmpty()) {
            FileTransferScreenKt.setBusy(this.$busy$delegate, false);
        }
    }
}
