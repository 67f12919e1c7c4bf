/*
 * Callback that does nothing with a file; FileStatusRow swaps it in when bit 4 of defaults is set,
 * so tapping that row then has no effect.
 */
package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpFileSelect extends Lambda implements Function1 {
    public static final NoOpFileSelect INSTANCE = new NoOpFileSelect();

    NoOpFileSelect() {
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
