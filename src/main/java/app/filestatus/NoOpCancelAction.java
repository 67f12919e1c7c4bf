/*
 * Default onCancelRequest for FileTransferScreen. Confirming the delete dialog with it only hides
 * the dialog, since ignoreCancel is empty.
 */
package app.filestatus;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpCancelAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

    NoOpCancelAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ignoreCancel();
        return Unit.a;
    }

    public final void ignoreCancel() {
    }
}
