/*
 * Sends the screen's selection and then resets it, in a fixed order. The busy flag goes false,
 * onSend receives the current list, and the selection is replaced with an empty list.
 */
package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

final class SubmitSelectionAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    final MutableState<Boolean> $busy$delegate;
    final MutableState<List<FtpFile>> $filesState;
    final Function1<List<FtpFile>, Unit> $onSend;

    SubmitSelectionAction(Function1<? super List<FtpFile>, Unit> function1, MutableState<Boolean> mutableState, MutableState<List<FtpFile>> mutableState2) {
        super(0);
        this.$onSend = (Function1<List<FtpFile>, Unit>) (Function1) function1;
        this.$busy$delegate = mutableState;
        this.$filesState = mutableState2;
    }

    @Override
    public Unit invoke() {
        submitSelection();
        return Unit.a;
    }

    public final void submitSelection() {
        FileTransferScreenKt.setBusy(this.$busy$delegate, false);
        this.$onSend.invoke(FileTransferScreenKt.getFileList(this.$filesState));
        // Runs only after onSend returns. If onSend throws, the busy flag is already false but the
        // selection is kept.
        FileTransferScreenKt.setFileList(this.$filesState, kotlin.collections.CollectionsKt.emptyList());
    }
}
