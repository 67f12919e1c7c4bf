/*
 * Renders one file row inside a lazy list: given the item scope and an index, it looks up the file
 * at that index in files and draws it with FileStatusListKt.FileStatusRow, passing the owning
 * batch's send flag and the file callback. FileStatusList creates one instance per batch and hands
 * it, wrapped by p0.c_2.c, to the list scope together with that batch's file count.
 */
package app.filestatus;

import ftp.FtpBlock;
import ftp.FtpFile;

import gf.l_2;
import gf.r_2;

import hf.q_2;

import i0.n_2;

import java.util.List;

import te.z_2;

public final class BatchFileItemContent extends q_2 implements r_2 {
    final List files;
    final FtpBlock batch;
    final l_2 onFileSelected;
    final int listDirty;

    public BatchFileItemContent(List files, FtpBlock batch, l_2 onFileSelected, int listDirty) {
        super(4);
        this.files = files;
        this.batch = batch;
        this.onFileSelected = onFileSelected;
        this.listDirty = listDirty;
    }

    public final void renderItem(x.f_2 items, int index, i0.l_2 composer, int changed) {
        int dirty;
        // Bits 1–3 of changed hold the items argument's slot; when the caller left it zero, dirty
        // takes 4 if composer.L(items) is true and 2 otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (composer.L(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.l(index) ? 32 : 16;
        }
        // 0x2db keeps bit 0 and the low and high bit of the first three slots, and 146 is 2 + 16 +
        // 128, so the g branch needs bit 0 clear and each of those slots showing only its low bit.
        if ((dirty & 0x2db) == 146 && composer.B()) {
            composer.g();
        } else {
            if (n_2.O()) {
                n_2.Z(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            FileStatusListKt.FileStatusRow((FtpFile) files.get(index), batch.isSendRequest(), onFileSelected, composer,
                    listDirty & 0x380 | 8, 0);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object r0(Object o, Object o1, Object o2, Object o3) {
        renderItem((x.f_2) o, ((Number) o1).intValue(), (i0.l_2) o2, ((Number) o3).intValue());
        return z_2.a;
    }
}
