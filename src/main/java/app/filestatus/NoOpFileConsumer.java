/*
 * FileTransferScreen uses this when no onFileClick is given, so tapping a file in FileBlockList
 * has no effect. A null argument still throws from checkNotNullParameter in consume.
 */
package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default onFileClick. It checks its argument with Intrinsics.h and otherwise does nothing.
 */
final class NoOpFileConsumer extends Lambda implements Function1<FtpFile, Unit> {
    public static final NoOpFileConsumer INSTANCE = new NoOpFileConsumer();

    NoOpFileConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(FtpFile ftpFile) {
        consume(ftpFile);
        return Unit.a;
    }

    public final void consume(FtpFile it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
