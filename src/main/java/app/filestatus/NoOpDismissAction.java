/*
 * Default onBack for FileTransferScreen. Both top bar icon buttons call it, and nothing happens
 * because ignoreDismiss is empty.
 */
package app.filestatus;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpDismissAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    NoOpDismissAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ignoreDismiss();
        return Unit.a;
    }

    public final void ignoreDismiss() {
    }
}
