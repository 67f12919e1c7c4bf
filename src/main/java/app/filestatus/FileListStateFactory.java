package app.filestatus;

import ftp.FtpFile;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Creates the selection state with kotlin.collections.CollectionsKt.emptyList() as its starting value, the same value a clear resets
 * it to.
 */
final class FileListStateFactory extends Lambda<MutableState<List<? extends FtpFile>>> implements kotlin.jvm.functions.Function0<MutableState<List<? extends FtpFile>>> {
    public static final FileListStateFactory INSTANCE = new FileListStateFactory();

    FileListStateFactory() {
        super(0);
    }

    @Override
    public final MutableState<List<? extends FtpFile>> invoke() {
        return SnapshotStateKt.e(kotlin.collections.CollectionsKt.emptyList(), null, 2, null);
    }
}
