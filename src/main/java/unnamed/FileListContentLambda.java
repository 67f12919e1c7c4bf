/*
 * Builds the body of the file sheet as a column. It holds a header row, an element drawn with the
 * divider color, the file list and an add button. The header row holds, in order, the cancel
 * button, a y0_2.a element given 1.0F, the title, a second such element and the transfer icon
 * button. The captured list and file-click callback go unchanged to LazyColumnContentLambda, which
 * adds the selected-count item and one row per file. FileListDrawer passes in its computed flags,
 * and each button shifts out the three-bit group that travels with its own callback.
 */
package unnamed;

import androidx.compose.material3.c1_2;
import androidx.compose.material3.t_2;
import androidx.compose.ui.platform.y3_2;
import androidx.compose.ui.platform.z0_2;

import gf.l_2;
import gf.p_2;

import h2.e_2;

import hf.q_2;

import i0.f_2;
import i0.i_2;
import i0.n_2;
import i0.o2_2;
import i0.s1_2;

import java.util.List;

import l1.a0_2;
import l1.r_2;

import ftp.FtpFile;

import n1.g_2;

import t0.h_2;

import te.z_2;

import w.d_2;
import w.i0_2;
import w.o_2;
import w.r0_2;
import w.s0_2;
import w.u0_2;
import w.v0_2;
import w.y0_2;

import y0.d2_2;

final class FileListContentLambda
extends q_2
implements p_2 {
    final gf.a_2<z_2> onAddClick;
    /**
     * Flags computed by FileListDrawer. The content below shifts out the bits at 0xE000, 0x1C00
     * and 0x70000 for the cancel, transfer and add buttons.
     */
    final int dirty;
    final gf.a_2<z_2> onCancelClick;
    final gf.a_2<z_2> onFileTransferClick;
    /**
     * Drawn as rows and also counted for the header item.
     */
    final List<FtpFile> ftpFiles;
    final l_2<FtpFile, z_2> onFileClick;

    FileListContentLambda(gf.a_2<z_2> onAddClick, int dirty, gf.a_2<z_2> onCancelClick, gf.a_2<z_2> onFileTransferClick, List<FtpFile> list, l_2<? super FtpFile, z_2> onFileClick) {
        super(2);
        this.onAddClick = onAddClick;
        this.dirty = dirty;
        this.onCancelClick = onCancelClick;
        this.onFileTransferClick = onFileTransferClick;
        this.ftpFiles = list;
        this.onFileClick = (l_2<FtpFile, z_2>) onFileClick;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The second argument arrives boxed; a non-Number value throws ClassCastException here.
        this.content((i0.l_2) object, ((Number) object2).intValue());
        return z_2.a;
    }

    public final void content(i0.l_2 composer, int changed) {
        // (changed & 0xb) == 2 needs bit 1 set and bits 0 and 3 clear. Example: changed 2 gives 2,
        // and if B() is true g() runs and nothing is laid out; changed 3 gives 3, so the column is
        // built.
        if ((changed & 0xb) == 2 && composer.B()) {
            composer.g();
        } else {
            if (n_2.O()) {
                // Key 1678473420 matches the key FileListDrawer passes with this object to
                // p0.c_2.b; Z and the final Y both depend on n_2.O().
                n_2.Z(1678473420, changed, -1, "FileListDrawer.<anonymous>.<anonymous> (FileListDrawer.kt:74)");
            }
            // Copies the final fields into locals once; the values cannot change during the call.
            gf.a_2<z_2> addClick = this.onAddClick;
            int dirtyFlags = this.dirty;
            gf.a_2<z_2> cancelClick = this.onCancelClick;
            gf.a_2<z_2> transferClick = this.onFileTransferClick;
            List<FtpFile> list = this.ftpFiles;
            l_2<FtpFile, z_2> fileClick = this.onFileClick;
            // The column and the header row each open with h(...), h(-1323940314), A() and
            // h(2058660585). Each is followed later by a matching F, G, F, F run in reverse order.
            composer.h(-483455358);
            h_2.a_2 modifierCompanion = h_2.s;
            d_2 arrangement = d_2.a;
            d_2.k_2 verticalArrangement = arrangement.f();
            t0.b_2.a_2 alignment = t0.b_2.a;
            a0_2 columnPolicy = o_2.a(verticalArrangement, alignment.e(), composer, 0);
            composer.h(-1323940314);
            e_2 density = composer.J(z0_2.d());
            h2.p_2 layoutDirection = composer.J(z0_2.g());
            y3_2 viewConfiguration = composer.J(z0_2.i());
            g_2.a_2 nodeCompanion = g_2.o;
            gf.a_2<g_2> columnFactory = nodeCompanion.a();
            gf.q_2<s1_2<g_2>, i0.l_2, Integer, z_2> columnMaterializer = r_2.a(modifierCompanion);
            // When K() is not an i0.f_2, i_2.c() is called. The node is created with c(factory)
            // only if r() is true; otherwise u() is called.
            if (!(composer.K() instanceof f_2)) {
                i_2.c();
            }
            composer.A();
            if (composer.r()) {
                composer.c(columnFactory);
            } else {
                composer.u();
            }
            composer.H();
            i0.l_2 columnUpdater = o2_2.a(composer);
            o2_2.b(columnUpdater, columnPolicy, nodeCompanion.d());
            o2_2.b(columnUpdater, density, nodeCompanion.b());
            o2_2.b(columnUpdater, layoutDirection, nodeCompanion.c());
            o2_2.b(columnUpdater, viewConfiguration, nodeCompanion.f());
            composer.k();
            columnMaterializer.invoke(s1_2.a(s1_2.b(composer)), composer, 0);
            composer.h(2058660585);
            w.r_2 columnScope = w.r_2.a;
            h_2 headerModifier = i0_2.k(modifierCompanion, h2.h_2.f(20), 0.0F, 2, null);
            t0.b_2.c_2 verticalAlignment = alignment.c();
            composer.h(693286680);
            // Unlike the column, the row policy takes the vertical alignment from alignment.c()
            // and flag 48.
            a0_2 rowPolicy = r0_2.a(arrangement.e(), verticalAlignment, composer, 48);
            composer.h(-1323940314);
            e_2 rowDensity = composer.J(z0_2.d());
            h2.p_2 rowLayoutDirection = composer.J(z0_2.g());
            y3_2 rowViewConfiguration = composer.J(z0_2.i());
            gf.a_2<g_2> rowFactory = nodeCompanion.a();
            gf.q_2<s1_2<g_2>, i0.l_2, Integer, z_2> rowMaterializer = r_2.a(headerModifier);
            if (!(composer.K() instanceof f_2)) {
                i_2.c();
            }
            composer.A();
            if (composer.r()) {
                composer.c(rowFactory);
            } else {
                composer.u();
            }
            composer.H();
            i0.l_2 rowUpdater = o2_2.a(composer);
            o2_2.b(rowUpdater, rowPolicy, nodeCompanion.d());
            o2_2.b(rowUpdater, rowDensity, nodeCompanion.b());
            o2_2.b(rowUpdater, rowLayoutDirection, nodeCompanion.c());
            o2_2.b(rowUpdater, rowViewConfiguration, nodeCompanion.f());
            composer.k();
            rowMaterializer.invoke(s1_2.a(s1_2.b(composer)), composer, 0);
            composer.h(2058660585);
            u0_2 rowScope = u0_2.a;
            ComposableSingletons$FileListDrawerKt singletons = ComposableSingletons$FileListDrawerKt.INSTANCE;
            // dirtyFlags >> 12 & 0xe moves the bits at 0xE000 down to 0xE, which are the same bits
            // FileListDrawer sends with cancelClick to h0_2.a. Example: 0x4000 becomes 0x4, and
            // then 0x30000000 is added.
            androidx.compose.material3.g_2.b(cancelClick, null, false, null, null, null, null, null, null, singletons.getCancelButtonContent(), composer,
                    dirtyFlags >> 12 & 0xe | 0x30000000, 510);
            // Given 1.0F through s0_2.a with the row scope; an identical call follows the title.
            y0_2.a(s0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // Header title comes from the file_transfer_selected_file string resource; 16 is
            // passed through h2.r_2.d next to it.
            String title = q1.h_2.a(com.raltetix.remotecall.rtc.host.R.string.file_transfer_selected_file, composer, 0);
            long titleFontSize = h2.r_2.d(16);
            d2_2.a_2 colorCompanion = d2_2.b;
            c1_2.b(title, null, colorCompanion.a(), titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    131058);
            y0_2.a(s0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // dirtyFlags >> 9 & 0xe takes the bits at 0x1C00 for transferClick. Example: 0x400
            // becomes 0x2.
            androidx.compose.material3.a0_2.a(transferClick, null, false, null, null, singletons.getHeaderIconButtonContent(), composer, dirtyFlags >> 9 & 0xe | 0x30000, 30);
            // This run matches the header row's opening calls; the run after the add button
            // matches the column's.
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            // Drawn with the divider color resource, between the header row and the file list.
            t_2.a(null, 0.0F, q1.c_2.a(com.raltetix.remotecall.rtc.host.R.color.divider, composer, 0), composer, 0, 3);
            // The list element gets 1.0F through w.p_2.a with the column scope. Its items come
            // from a LazyColumnContentLambda holding the captured list and file-click callback.
            x.e_2.a(w.p_2.a(columnScope, modifierCompanion, 1.0F, false, 2, null), null, null, false, null, null, null, false,
                    new LazyColumnContentLambda(list, fileClick), composer, 0, 254);
            // Add button: addClick, a modifier built with 60, a0.e_2.b of 0, and colors built from
            // colorBlueMain. dirtyFlags >> 15 & 0xe takes the bits at 0x70000 (for example,
            // 0x10000 becomes 0x2), and then 0x30000030 is added.
            androidx.compose.material3.g_2.a(addClick, v0_2.l(v0_2.k(modifierCompanion, 0.0F, 1, null), h2.h_2.f(60)), false,
                    a0.e_2.b(h2.h_2.f(0)),
                    androidx.compose.material3.e_2.a.a(q1.c_2.a(com.raltetix.remotecall.rtc.host.R.color.colorBlueMain,
                    composer, 0), colorCompanion.h(), 0L, 0L, composer, 32816, 12), null, null, null, null, singletons.getBottomButtonContent(), composer,
                    dirtyFlags >> 15 & 0xe | 0x30000030, 484);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            // Closes the trace that was opened under the same n_2.O() check at the start.
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }
}
