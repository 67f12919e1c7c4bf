/*
 * Draws one batch header inside the lazy list by handing the batch and its callback to
 * FileStatusListKt.showFtpStatusHeader. FileStatusList builds one instance per batch and wraps it
 * with p0.c_2.c under 299171710, the same key renderHeader passes to n_2.Z.
 */
package app.filestatus;

import ftp.FtpBlock;

import gf.l_2;

import hf.q_2;

import i0.n_2;

import te.z_2;

final class BatchHeaderContent extends q_2 implements gf.q_2 {
    final FtpBlock batch;
    final l_2<FtpBlock, z_2> onBatchSelected;
    final int listDirty;

    BatchHeaderContent(FtpBlock batch, l_2<? super FtpBlock, z_2> onBatchSelected, int listDirty) {
        super(3);
        this.batch = batch;
        this.onBatchSelected = (l_2<FtpBlock, z_2>) onBatchSelected;
        this.listDirty = listDirty;
    }

    public final void renderHeader(x.f_2 item, i0.l_2 composer, int changed) {
        if ((changed & 0x51) == 16 && composer.B()) {
            composer.g();
        } else {
            if (n_2.O()) {
                n_2.Z(299171710, changed, -1,
                        "com.example.app.rtc.host.scene.file.FileStatusList.<anonymous>.<anonymous>.<anonymous> (FileStatusList.kt:59)");
            }
            // Shifting right by 6 moves onBatchSelected's slot from 0x1c00 in FileStatusList down
            // to 0x70, the second-parameter slot of showFtpStatusHeader; for example 2048 becomes
            // 32.
            FileStatusListKt.showFtpStatusHeader(batch, onBatchSelected, composer, listDirty >> 6 & 0x70 | 8, 0);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        renderHeader((x.f_2) o, (i0.l_2) o1, ((Number) o2).intValue());
        return z_2.a;
    }
}
