/*
 * Draws the first item of the file list as one line of text. The text comes from formatting the
 * file_transfer_selected_file_count resource with the number of selected files. A modifier built
 * from 20 and 10 and the value r_2.d(10) go with it.
 */
package unnamed;

import androidx.compose.material3.c1_2;

import h2.r_2;

import hf.g0_2;
import hf.p_2;
import hf.q_2;

import i0.l_2;
import i0.n_2;

import java.util.Arrays;
import java.util.List;

import ftp.FtpFile;

import t0.h_2;

import te.z_2;

import w.i0_2;

import x.f_2;

final class SelectedCountItemLambda
extends q_2
implements gf.q_2 {
    final List<FtpFile> ftpFiles;

    SelectedCountItemLambda(List<FtpFile> list) {
        super(3);
        this.ftpFiles = list;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        this.content((f_2) object, (l_2) object2, ((Number) object3).intValue());
        return z_2.a;
    }

    public final void content(f_2 $this$item, l_2 composer, int changed) {
        p_2.h($this$item, "$this$item");
        // (changed & 0x51) == 16 needs bit 4 set and bits 0 and 6 clear. Example: changed 16 skips
        // to g() when B() is true; changed 17 draws the text.
        if ((changed & 0x51) == 16 && composer.B()) {
            composer.g();
        } else {
            if (n_2.O()) {
                // Key -1106355626 is the one LazyColumnContentLambda uses when it wraps this
                // object.
                n_2.Z(-1106355626, changed, -1,
                        "FileListDrawer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FileListDrawer.kt:110)");
            }
            h_2 modifier = i0_2.m(h_2.s, h2.h_2.f(20), h2.h_2.f(10), 0.0F, 0.0F, 12, null);
            g0_2 stringCompanion = g0_2.a;
            // String.format receives a one-element array holding ftpFiles.size(); three files
            // format the resource string with 3, and an empty list formats it with 0.
            String text = String.format(q1.h_2.a(com.raltetix.remotecall.rtc.host.R.string.file_transfer_selected_file_count,
                    composer, 0), Arrays.copyOf(new Object[]{Integer.valueOf(this.ftpFiles.size())}, 1));
            p_2.g(text, "format(format, *args)");
            c1_2.b(text, modifier, 0L, r_2.d(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                    131060);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }
}
