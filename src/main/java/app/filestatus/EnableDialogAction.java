/*
 * Raises the delete-all dialog flag. FileTransferScreen builds this action for the delete-all
 * button, and it composes the confirm dialog only while that flag is true.
 */
package app.filestatus;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class EnableDialogAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    final MutableState<Boolean> $dialogVisible;

    EnableDialogAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$dialogVisible = mutableState;
    }

    @Override
    public Unit invoke() {
        showDialog();
        return Unit.a;
    }

    public final void showDialog() {
        FileTransferScreenKt.setDialogVisible(this.$dialogVisible, true);
    }
}
