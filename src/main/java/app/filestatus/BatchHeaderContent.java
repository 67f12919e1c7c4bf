package app.filestatus;

import ftp.FtpBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * This renders one batch header as a list item. It carries the list's dirty bits so that the
 * callback slot can be forwarded.
 */
final class BatchHeaderContent extends Lambda implements kotlin.jvm.functions.Function3 {
    final FtpBlock batch;
    final Function1<FtpBlock, Unit> onBatchSelected;
    final int listDirty;

    BatchHeaderContent(FtpBlock batch, Function1<? super FtpBlock, Unit> onBatchSelected, int listDirty) {
        super(3);
        this.batch = batch;
        this.onBatchSelected = (Function1<FtpBlock, Unit>) onBatchSelected;
        this.listDirty = listDirty;
    }

    public final void renderHeader(androidx.compose.foundation.lazy.LazyItemScope item, androidx.compose.runtime.Composer composer, int changed) {
        // Of mask 0x51, only bit 4 may be set for group.g() alone to run.
        if ((changed & 0x51) == 16 && composer.B()) {
            composer.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(299171710, changed, -1,
                        "com.example.app.rtc.host.scene.file.FileStatusList.<anonymous>.<anonymous>.<anonymous> (FileStatusList.kt:59)");
            }
            // Shifting listDirty right by 6 moves onBatchSelected's slot (bits 10-12) into the
            // header's second slot (bits 4-6), and 8 sets bit 3. For example, 0x800 becomes 0x20,
            // and with the 8 added, 0x28.
            FileStatusListKt.showFtpStatusHeader(batch, onBatchSelected, composer, listDirty >> 6 & 0x70 | 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        renderHeader((androidx.compose.foundation.lazy.LazyItemScope) o, (androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }
}
