package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

/**
 * Default onSend. It checks its argument with Intrinsics.h and otherwise does nothing with the list.
 */
final class NoOpListConsumer extends Lambda implements Function1<List<FtpFile>, Unit> {
    public static final NoOpListConsumer INSTANCE = new NoOpListConsumer();

    NoOpListConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(List<FtpFile> list) {
        consume(list);
        return Unit.a;
    }

    public final void consume(List<FtpFile> list) {
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
    }
}
