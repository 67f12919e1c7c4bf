/*
 * Draws one entry of the file list for a given index. It reads the FtpFile at that index from the
 * shared items list. It lays out a row holding a thumbnail, a column with the file name and its
 * formatted size, and an icon button, and puts a t_2.a element under the row. The thumbnail
 * request is built from the file's URI, and FileTypeIcons picks an icon from the file name for
 * both fallback painters. The icon button wraps onFileClick and this file in a
 * FileItemClickLambda. LazyColumnContentLambda builds this object from the same list whose size it
 * gives as the item count.
 */
package unnamed;

import android.text.format.Formatter;

import androidx.compose.material3.c1_2;
import androidx.compose.material3.t_2;
import androidx.compose.ui.platform.y3_2;
import androidx.compose.ui.platform.z0_2;

import gf.l_2;
import gf.r_2;

import h2.e_2;

import hf.p_2;
import hf.q_2;

import i0.i_2;
import i0.n_2;
import i0.o2_2;
import i0.s1_2;

import java.util.List;

import l1.a0_2;

import ftp.FtpFile;

import n1.g_2;

import t0.h_2;

import te.z_2;

import util.FileTypeIcons;

import w.d_2;
import w.i0_2;
import w.o_2;
import w.r0_2;
import w.s0_2;
import w.u0_2;
import w.v0_2;

import x.f_2;

import y0.d2_2;

public final class FileItemContentLambda
extends q_2
implements r_2 {
    /**
     * Read by index on every call; it is the same list whose size LazyColumnContentLambda gives as
     * the item count.
     */
    final List items;
    /**
     * Handed, together with the row's file, to a new FileItemClickLambda for the trailing icon
     * button.
     */
    final l_2 onFileClick;

    public FileItemContentLambda(List list, l_2 onFileClick) {
        super(4);
        this.items = list;
        this.onFileClick = onFileClick;
    }

    @Override
    public Object r0(Object object, Object object2, Object object3, Object object4) {
        // Index and flags arrive boxed and are unboxed here; the result is always z_2.a.
        this.content((f_2) object, ((Number) object2).intValue(), (i0.l_2) object3, ((Number) object4).intValue());
        return z_2.a;
    }

    public final void content(f_2 $this$items, int index, i0.l_2 composer, int changed) {
        p_2.h($this$items, "$this$items");
        int dirty;
        // Bits 0xe hold the first argument's state; when they are zero, L($this$items) decides
        // between 4 and 2.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.L($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 0x70 hold the index group; when they are zero, l(index) adds 32 or 16.
        if ((changed & 0x70) == 0) {
            dirty |= composer.l(index) ? 32 : 16;
        }
        // The mask 0x2db must leave exactly 146 (bits 1, 4 and 7). Example: changed 0x80 with L
        // and l both false gives dirty 0x80|2|16 = 0x92 = 146, so g() runs when B() is true. If L
        // is true, bit 1 is clear, the masked value is 0x90, and the row is built.
        if ((dirty & 0x2db) == 146 && composer.B()) {
            composer.g();
        } else {
            // Key -632812321 is the one LazyColumnContentLambda passes with this object; Z here
            // and Y at the end run only when n_2.O() is true.
            if (n_2.O()) {
                n_2.Z(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            // The element is cast to FtpFile, so a list holding any other type fails at this
            // point.
            FtpFile ftpFile = (FtpFile) this.items.get(index);
            h_2.a_2 modifierCompanion = h_2.s;
            float horizontalPadding = 20;
            // The value 20 (horizontalPadding) is used at two positions and 9 at the position
            // between them; the t_2.a call at the end reuses the same 20.
            h_2 rowModifier = i0_2.m(modifierCompanion, h2.h_2.f(horizontalPadding), h2.h_2.f(9), h2.h_2.f(horizontalPadding), 0.0F, 8, null);
            composer.h(693286680);
            d_2 arrangement = d_2.a;
            d_2.d_3 horizontalArrangement = arrangement.e();
            t0.b_2.a_2 alignment = t0.b_2.a;
            a0_2 rowPolicy = r0_2.a(horizontalArrangement, alignment.f(), composer, 0);
            composer.h(-1323940314);
            e_2 rowDensity = composer.J(z0_2.d());
            h2.p_2 rowLayoutDirection = composer.J(z0_2.g());
            y3_2 rowViewConfiguration = composer.J(z0_2.i());
            g_2.a_2 nodeCompanion = g_2.o;
            gf.a_2<g_2> rowFactory = nodeCompanion.a();
            gf.q_2<s1_2<g_2>, i0.l_2, Integer, z_2> rowMaterializer = l1.r_2.a(rowModifier);
            // If K() is not an i0.f_2, i_2.c() is called first. After that, c(factory) runs only
            // when r() is true; otherwise u() is called.
            if (!(composer.K() instanceof i0.f_2)) {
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
            // Runs after the four o2_2.b updates, so the row's values are set before its
            // materializer is invoked.
            rowMaterializer.invoke(s1_2.a(s1_2.b(composer)), composer, 0);
            composer.h(2058660585);
            u0_2 rowScope = u0_2.a;
            // The thumbnail modifier is built from 52 through v0_2.o.
            h_2 thumbnailModifier = v0_2.o(modifierCompanion, h2.h_2.f(52));
            // A new request is built on each pass, from the value composer.J returns for i0_2.g()
            // and from the file URI.
            e4.g_2 imageRequest = new e4.g_2.a_2(composer.J(androidx.compose.ui.platform.i0_2.g())).b(ftpFile.getUri()).a();
            FileTypeIcons fileTypeIcons = FileTypeIcons.INSTANCE;
            // Both painters are loaded from the same iconFor(name) result, so the two image slots
            // get the same picture.
            b1.c_2 errorPainter = q1.f_2.d(fileTypeIcons.iconFor(ftpFile.getName()), composer, 0);
            b1.c_2 placeholderPainter = q1.f_2.d(fileTypeIcons.iconFor(ftpFile.getName()), composer, 0);
            u3.i_2.a(imageRequest, q1.h_2.a(com.raltetix.remotecall.rtc.host.R.string.desc_thumbnail_image, composer, 0), thumbnailModifier, placeholderPainter, errorPainter,
                    null, null, null, null, null, null, 0.0F, null, 0, composer, 37256, 0, 16352);
            // The info column gets 1.0F through s0_2.a with the row scope, then 8 at the first
            // i0_2.m position.
            h_2 infoModifier = i0_2.m(s0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null), h2.h_2.f(8), 0.0F, 0.0F, 0.0F, 14, null);
            composer.h(-483455358);
            a0_2 columnPolicy = o_2.a(arrangement.f(), alignment.e(), composer, 0);
            composer.h(-1323940314);
            e_2 columnDensity = composer.J(z0_2.d());
            h2.p_2 columnLayoutDirection = composer.J(z0_2.g());
            y3_2 columnViewConfiguration = composer.J(z0_2.i());
            gf.a_2<g_2> columnFactory = nodeCompanion.a();
            gf.q_2<s1_2<g_2>, i0.l_2, Integer, z_2> columnMaterializer = l1.r_2.a(infoModifier);
            if (!(composer.K() instanceof i0.f_2)) {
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
            o2_2.b(columnUpdater, columnDensity, nodeCompanion.b());
            o2_2.b(columnUpdater, columnLayoutDirection, nodeCompanion.c());
            o2_2.b(columnUpdater, columnViewConfiguration, nodeCompanion.f());
            composer.k();
            columnMaterializer.invoke(s1_2.a(s1_2.b(composer)), composer, 0);
            composer.h(2058660585);
            w.r_2 columnScope = w.r_2.a;
            String fileName = ftpFile.getName();
            long nameFontSize = h2.r_2.d(12);
            int nameOverflow = e2.r_2.a.b();
            d2_2.a_2 colorCompanion = d2_2.b;
            c1_2.b(fileName, null, colorCompanion.c(), nameFontSize, null, null, null, 0L, null, null, 0L, nameOverflow, false, 1, 0, null, null, composer, 3456,
                    3120, 120818);
            h_2 sizeModifier = i0_2.m(modifierCompanion, 0.0F, h2.h_2.f(4), 0.0F, 0.0F, 13, null);
            // Android's Formatter.formatFileSize turns the byte count from getSize() into a short
            // size string with a unit suffix, using the context read through composer.J.
            String sizeText = Formatter.formatFileSize(composer.J(androidx.compose.ui.platform.i0_2.g()), ftpFile.getSize());
            long sizeFontSize = h2.r_2.d(12);
            long sizeColor = colorCompanion.d();
            p_2.g(sizeText, "formatFileSize(LocalContext.current, file.size)");
            c1_2.b(sizeText, sizeModifier, sizeColor, sizeFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0,
                    131056);
            // Each layout level starts with h(...), h(-1323940314), A() and h(2058660585). The run
            // F, G, F, F mirrors that order in reverse, so add or remove a level on both sides
            // together.
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            // A fresh FileItemClickLambda is made on each pass, bound to this index's file, so the
            // button reports the file of its own row.
            androidx.compose.material3.a0_2.a(new FileItemClickLambda(this.onFileClick, ftpFile), null, false, null, null, ComposableSingletons$FileListDrawerKt.INSTANCE.getItemIconButtonContent(), composer,
                    196608, 30);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            // Reuses horizontalPadding (20) through i0_2.k and 8 through i0_2.m, so this element
            // shares the row's 20 value.
            t_2.a(i0_2.m(i0_2.k(modifierCompanion, h2.h_2.f(horizontalPadding), 0.0F, 2, null), 0.0F, h2.h_2.f(8), 0.0F, 0.0F, 13, null), 0.0F, 0L, composer,
                    6, 6);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }
}
