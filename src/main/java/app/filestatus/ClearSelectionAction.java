/*
 * Empties the file transfer selection. FileTransferScreen caches one instance per pair of busy and
 * file states and passes it to FileListDrawer as the clear action.
 */
package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

final class ClearSelectionAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    final MutableState<Boolean> $busy$delegate;
    final MutableState<List<FtpFile>> $filesState;

    ClearSelectionAction(MutableState<Boolean> mutableState, MutableState<List<FtpFile>> mutableState2) {
        super(0);
        this.$busy$delegate = mutableState;
        this.$filesState = mutableState2;
    }

    @Override
    public Unit invoke() {
        resetSelection();
        return Unit.a;
    }

    public final void resetSelection() {
        // The busy flag goes false before the list is emptied, so the drawer's visibility argument
        // drops along with the selection.
        FileTransferScreenKt.setBusy(this.$busy$delegate, false);
        FileTransferScreenKt.setFileList(this.$filesState, kotlin.collections.CollectionsKt.emptyList());
    }
}
