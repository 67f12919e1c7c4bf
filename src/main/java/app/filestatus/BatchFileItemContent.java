package app.filestatus;

import ftp.FtpBlock;
import ftp.FtpFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;

/**
 * This renders the file at the given index of its batch. The batch supplies isSendRequest to the
 * row.
 */
public final class BatchFileItemContent extends Lambda implements Function4 {
    final List files;
    final FtpBlock batch;
    final Function1 onFileSelected;
    final int listDirty;

    public BatchFileItemContent(List files, FtpBlock batch, Function1 onFileSelected, int listDirty) {
        super(4);
        this.files = files;
        this.batch = batch;
        this.onFileSelected = onFileSelected;
        this.listDirty = listDirty;
    }

    public final void renderItem(androidx.compose.foundation.lazy.LazyItemScope items, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // The items slot gets 4 or 2 from composer.L, and the index slot gets 32 or 16 from
        // composer.l.
        if ((changed & 0xe) == 0) {
            dirty = (composer.L(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.l(index) ? 32 : 16;
        }
        // 146 is 0x92 = 0x2 + 0x10 + 0x80. Under mask 0x2db, bit 0 must be clear and each slot
        // must have its low bit set and its top bit clear.
        if ((dirty & 0x2db) == 146 && composer.B()) {
            composer.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            // Keeping listDirty & 0x380 passes onFileSelected's slot (bits 7-9) into the same
            // slot, which is FileStatusRow's third parameter. 8 sets bit 3.
            FileStatusListKt.FileStatusRow((FtpFile) files.get(index), batch.isSendRequest(), onFileSelected, composer,
                    listDirty & 0x380 | 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object r0(Object o, Object o1, Object o2, Object o3) {
        renderItem((androidx.compose.foundation.lazy.LazyItemScope) o, ((Number) o1).intValue(), (androidx.compose.runtime.Composer) o2, ((Number) o3).intValue());
        return Unit.a;
    }
}
