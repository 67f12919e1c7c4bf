/*
 * Shows the file sheet. Each bit of defaults picks a fallback for one parameter, so callers may
 * leave out every argument except ftpFile and the composer pair. When visible is true, it calls
 * h0_2.a with cancelClick, a modifier built with 600, the sheet state and a SheetContentLambda.
 * That lambda wraps FileListContentLambda in p0.c_2.b. Afterwards, if N() returns a scope, a
 * RestartLambda is registered that calls FileListDrawer again with the resolved values, changed |
 * 1 and the same defaults.
 */
package unnamed;

import androidx.compose.material3.h0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.w0_2;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import i0.n_2;
import i0.q1_2;

import java.util.List;

import ftp.FtpFile;

import t0.h_2;

import te.z_2;

import w.d1_2;
import w.f1_2;
import w.i0_2;
import w.j1_2;
import w.v0_2;

public final class FileListDrawerKt {

    public static final void FileListDrawer(boolean visible, s0_2 sheetState, List<FtpFile> ftpFile, gf.a_2<z_2> onFileTransferClick, gf.a_2<z_2> onCancelClick, gf.a_2<z_2> onAddClick, l_2<? super FtpFile, z_2> onFileClick, i0.l_2 composer, int changed, int defaults) {
        // ftpFile is checked before any default is applied; no bit of defaults is tested for it,
        // so a value is always required.
        p_2.h(ftpFile, "ftpFile");
        i0.l_2 composer2 = composer.x(-1660095983);
        // Default bits: 0x1 visible, 0x2 sheetState, 0x8 transfer, 0x10 cancel, 0x20 add, 0x40
        // file click. For example, defaults 0x7A keeps only visible and ftpFile from the caller.
        if ((defaults & 1) != 0) {
            visible = false;
        }
        s0_2 sheetState2;
        int dirty;
        if ((defaults & 2) != 0) {
            // The default state is built with RejectSheetChangeLambda, and dirty drops bits 0x70,
            // the group that later becomes 0x380 for the sheet-state argument.
            sheetState2 = h0_2.o(true, RejectSheetChangeLambda.INSTANCE, composer2, 54, 0);
            dirty = changed & ~0x70;
        } else {
            sheetState2 = sheetState;
            dirty = changed;
        }
        gf.a_2<z_2> transferClick;
        if ((defaults & 8) != 0) {
            transferClick = NoOpCallbackLambda.INSTANCE;
        } else {
            transferClick = onFileTransferClick;
        }
        gf.a_2<z_2> cancelClick;
        if ((defaults & 0x10) != 0) {
            cancelClick = NoOpCallbackTwoLambda.INSTANCE;
        } else {
            cancelClick = onCancelClick;
        }
        gf.a_2<z_2> addClick;
        if ((defaults & 0x20) != 0) {
            addClick = NoOpCallbackThreeLambda.INSTANCE;
        } else {
            addClick = onAddClick;
        }
        l_2<? super FtpFile, z_2> fileClick;
        if ((defaults & 0x40) != 0) {
            fileClick = EmptyFileClickLambda.INSTANCE;
        } else {
            fileClick = onFileClick;
        }
        if (n_2.O()) {
            // Same key as composer.x(-1660095983) above.
            n_2.Z(-1660095983, dirty, -1, "FileListDrawer (FileListDrawer.kt:50)");
        }
        // When visible is false nothing is drawn, but the restart block below still runs.
        if (visible) {
            h_2 modifier = v0_2.n(h_2.s, 0.0F, h2.h_2.f(600), 1, null);
            // These locals hold the values after defaulting, so the sheet and its content get the
            // fallbacks rather than the raw parameters.
            gf.a_2<z_2> capturedAddClick = addClick;
            int capturedDirty = dirty;
            gf.a_2<z_2> capturedCancelClick = cancelClick;
            gf.a_2<z_2> capturedTransferClick = transferClick;
            l_2<? super FtpFile, z_2> capturedFileClick = fileClick;
            final class SheetContentLambda extends q_2 implements gf.q_2 {
                SheetContentLambda() {
                    super(3);
                }

                public final void content(w.q_2 $this$ModalBottomSheet, i0.l_2 sheetComposer, int sheetChanged) {
                    p_2.h($this$ModalBottomSheet, "$this$ModalBottomSheet");
                    // (sheetChanged & 0x51) == 16 needs bit 4 set and bits 0 and 6 clear. Example:
                    // 16 gives 16, and g() runs if B() holds; 17 gives 17, and the sheet is
                    // filled.
                    if ((sheetChanged & 0x51) == 16 && sheetComposer.B()) {
                        sheetComposer.g();
                    } else {
                        if (n_2.O()) {
                            n_2.Z(-699584633, sheetChanged, -1, "FileListDrawer.<anonymous> (FileListDrawer.kt:69)");
                        }
                        // The fourth i0_2.m value is read from f1_2.c(j1_2.b(d1_2.a, ...)).a().
                        // The content is wrapped under key 1678473420, which is the key
                        // FileListContentLambda itself reports.
                        w0_2.a(i0_2.m(v0_2.i(h_2.s, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                                f1_2.c(j1_2.b(d1_2.a, sheetComposer, 8), sheetComposer, 0).a(), 7, null), null, 0L, 0L, 0.0F, 0.0F, null,
                                (gf.p_2) p0.c_2.b(sheetComposer, 1678473420, true, new FileListContentLambda(capturedAddClick, capturedDirty, capturedCancelClick, capturedTransferClick, ftpFile, capturedFileClick)), sheetComposer, 12582912,
                                126);
                        if (n_2.O()) {
                            n_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((w.q_2) o, (i0.l_2) o1, ((Number) o2).intValue());
                    return z_2.a;
                }
            }
            // Flags: dirty >> 12 & 0xe takes the bits at 0xE000 that go with cancelClick, dirty <<
            // 3 & 0x380 moves the sheet-state bits from 0x70 up to 0x380, and 0x6000030 is added.
            // Example: dirty 0x2010 gives 0x60000B2.
            h0_2.a(cancelClick, modifier, sheetState2, null, 0L, 0L, 0.0F, 0L, null, null, (gf.q_2) p0.c_2.b(composer2, -699584633, true, new SheetContentLambda()),
                    composer2, dirty >> 12 & 0xe | 0x6000030 | dirty << 3 & 0x380, 6, 760);
        }
        if (n_2.O()) {
            n_2.Y();
        }
        // Only when N() returns null is no restart registered.
        q1_2 scopeUpdateScope = composer2.N();
        if (scopeUpdateScope != null) {
            boolean restartVisible = visible;
            s0_2 restartSheetState = sheetState2;
            gf.a_2<z_2> restartTransferClick = transferClick;
            gf.a_2<z_2> restartCancelClick = cancelClick;
            gf.a_2<z_2> restartAddClick = addClick;
            l_2<? super FtpFile, z_2> restartFileClick = fileClick;
            final class RestartLambda extends q_2 implements gf.p_2 {
                RestartLambda() {
                    super(2);
                }

                public final void restart(i0.l_2 restartComposer, int restartChanged) {
                    // Re-enters with the captured ftpFile and the resolved values; changed | 1
                    // sets bit 0, and defaults is passed unchanged, so its bits are tested again.
                    FileListDrawerKt.FileListDrawer(restartVisible, restartSheetState, ftpFile, restartTransferClick, restartCancelClick, restartAddClick, restartFileClick, restartComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((i0.l_2) o, ((Number) o1).intValue());
                    return z_2.a;
                }
            }
            scopeUpdateScope.a(new RestartLambda());
        }
    }
}
