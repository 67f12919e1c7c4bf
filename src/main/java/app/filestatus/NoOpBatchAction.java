/*
 * Callback that does nothing with a batch; FileStatusList uses it as onBatchSelected when bit 8 of
 * defaults is set.
 */
package app.filestatus;

import ftp.FtpBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpBatchAction extends Lambda implements Function1 {
    public static final NoOpBatchAction INSTANCE = new NoOpBatchAction();

    NoOpBatchAction() {
        super(1);
    }

    public final void invoke(FtpBlock it) {
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an FtpBlock fails this cast with ClassCastException; null
        // passes.
        invoke((FtpBlock) o);
        return Unit.a;
    }
}
