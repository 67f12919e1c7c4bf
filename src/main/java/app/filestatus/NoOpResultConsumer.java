package app.filestatus;

import ftp.FtpBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default onCancel for a block. It checks its argument with Intrinsics.h and otherwise does nothing.
 */
final class NoOpResultConsumer extends Lambda implements Function1<FtpBlock, Unit> {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    NoOpResultConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(FtpBlock ftpBlock) {
        consume(ftpBlock);
        return Unit.a;
    }

    public final void consume(FtpBlock it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
