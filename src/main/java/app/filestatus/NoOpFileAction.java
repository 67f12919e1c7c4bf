/*
 * Callback that does nothing with a file; FileStatusList swaps it in for onFileSelected when bit 4
 * of defaults is set and forwards it to every row.
 */
package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpFileAction extends Lambda implements Function1 {
    public static final NoOpFileAction INSTANCE = new NoOpFileAction();

    NoOpFileAction() {
        super(1);
    }

    public final void invoke(FtpFile it) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((FtpFile) o);
        return Unit.a;
    }
}
