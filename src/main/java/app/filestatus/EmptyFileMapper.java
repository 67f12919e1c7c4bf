package app.filestatus;

import android.net.Uri;

import ftp.FtpFile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Default Uri mapper. Whatever was picked, it yields kotlin.collections.CollectionsKt.emptyList(), so nothing gets added to the
 * selection.
 */
final class EmptyFileMapper extends Lambda<List<? extends FtpFile>> implements Function1<List<? extends Uri>, List<? extends FtpFile>> {
    public static final EmptyFileMapper INSTANCE = new EmptyFileMapper();

    EmptyFileMapper() {
        super(1);
    }

    @Override
    public final List<FtpFile> invoke(List<? extends Uri> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
