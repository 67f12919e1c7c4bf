/*
 * Default onBack for FileTransferRoute: a shared instance whose invoke calls an empty method and
 * returns Unit.a.
 */
package app.filestatus;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.a;
    }

    public final void perform() {
    }
}
