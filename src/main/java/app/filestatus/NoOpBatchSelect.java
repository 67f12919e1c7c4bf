/*
 * Callback that does nothing with a batch; FtpStatusHeader swaps it in when bit 2 of defaults is
 * set, so confirming a cancel then only hides the dialog.
 */
package app.filestatus;

import ftp.FtpBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpBatchSelect extends Lambda implements Function1 {
    public static final NoOpBatchSelect INSTANCE = new NoOpBatchSelect();

    NoOpBatchSelect() {
        super(1);
    }

    public final void invoke(FtpBlock it) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((FtpBlock) o);
        return Unit.a;
    }
}
