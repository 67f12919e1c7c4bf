package unnamed;

import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SurfaceKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.List;

import ftp.FtpFile;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.SizeKt;

public final class FileListDrawerKt {

    /**
     * Shows the file list in a modal bottom sheet, and only while visible is true. Each bit set in
     * defaults swaps in the default for one parameter: 1 visible, 2 sheetState, 8 transfer, 0x10
     * cancel, 0x20 add, 0x40 file click. ftpFile has no default.
     */
    public static final void FileListDrawer(boolean visible, SheetState sheetState, List<FtpFile> ftpFile, kotlin.jvm.functions.Function0<Unit> onFileTransferClick, kotlin.jvm.functions.Function0<Unit> onCancelClick, kotlin.jvm.functions.Function0<Unit> onAddClick, Function1<? super FtpFile, Unit> onFileClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(ftpFile, "ftpFile");
        androidx.compose.runtime.Composer composer2 = composer.x(-1660095983);
        if ((defaults & 1) != 0) {
            visible = false;
        }
        SheetState sheetState2;
        int dirty;
        if ((defaults & 2) != 0) {
            // The default sheet state gets RejectSheetChangeLambda, which answers false to every
            // proposed state.
            sheetState2 = ModalBottomSheet_androidKt.rememberModalBottomSheetState(true, RejectSheetChangeLambda.INSTANCE, composer2, 54, 0);
            // Clears 0x70, the change bits of the second parameter, because the sheet state is now
            // made here and not passed in.
            dirty = changed & ~0x70;
        } else {
            sheetState2 = sheetState;
            dirty = changed;
        }
        kotlin.jvm.functions.Function0<Unit> transferClick;
        if ((defaults & 8) != 0) {
            transferClick = NoOpCallbackLambda.INSTANCE;
        } else {
            transferClick = onFileTransferClick;
        }
        kotlin.jvm.functions.Function0<Unit> cancelClick;
        if ((defaults & 0x10) != 0) {
            cancelClick = NoOpCallbackTwoLambda.INSTANCE;
        } else {
            cancelClick = onCancelClick;
        }
        kotlin.jvm.functions.Function0<Unit> addClick;
        if ((defaults & 0x20) != 0) {
            addClick = NoOpCallbackThreeLambda.INSTANCE;
        } else {
            addClick = onAddClick;
        }
        Function1<? super FtpFile, Unit> fileClick;
        if ((defaults & 0x40) != 0) {
            fileClick = EmptyFileClickLambda.INSTANCE;
        } else {
            fileClick = onFileClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1660095983, dirty, -1, "FileListDrawer (FileListDrawer.kt:50)");
        }
        // When visible is false nothing is emitted, so the sheet leaves the composition.
        if (visible) {
            Modifier modifier = SizeKt.n(Modifier.s, 0.0F, androidx.compose.ui.unit.Dp.f(600), 1, null);
            // The content classes capture these locals, so they see the defaulted values and not
            // the raw parameters.
            kotlin.jvm.functions.Function0<Unit> capturedAddClick = addClick;
            int capturedDirty = dirty;
            kotlin.jvm.functions.Function0<Unit> capturedCancelClick = cancelClick;
            kotlin.jvm.functions.Function0<Unit> capturedTransferClick = transferClick;
            Function1<? super FtpFile, Unit> capturedFileClick = fileClick;
            final class SheetContentLambda extends Lambda implements kotlin.jvm.functions.Function3 {
                SheetContentLambda() {
                    super(3);
                }

                public final void content(androidx.compose.foundation.layout.ColumnScope $this$ModalBottomSheet, androidx.compose.runtime.Composer sheetComposer, int sheetChanged) {
                    Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                    if ((sheetChanged & 0x51) == 16 && sheetComposer.B()) {
                        sheetComposer.g();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-699584633, sheetChanged, -1, "FileListDrawer.<anonymous> (FileListDrawer.kt:69)");
                        }
                        SurfaceKt.Surface(PaddingKt.m(SizeKt.i(Modifier.s, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                                WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getNavigationBars(WindowInsets.a, sheetComposer, 8), sheetComposer, 0).a(), 7, null), null, 0L, 0L, 0.0F, 0.0F, null,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(sheetComposer, 1678473420, true, new FileListContentLambda(capturedAddClick, capturedDirty, capturedCancelClick, capturedTransferClick, ftpFile, capturedFileClick)), sheetComposer, 12582912,
                                126);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((androidx.compose.foundation.layout.ColumnScope) o, (androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }
            }
            // The sheet's dismiss request runs the same callback as the cancel button.
            ModalBottomSheet_androidKt.ModalBottomSheet(cancelClick, modifier, sheetState2, null, 0L, 0L, 0.0F, 0L, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -699584633, true, new SheetContentLambda()),
                    composer2, dirty >> 12 & 0xe | 0x6000030 | dirty << 3 & 0x380, 6, 760);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer2.N();
        if (scopeUpdateScope != null) {
            boolean restartVisible = visible;
            SheetState restartSheetState = sheetState2;
            kotlin.jvm.functions.Function0<Unit> restartTransferClick = transferClick;
            kotlin.jvm.functions.Function0<Unit> restartCancelClick = cancelClick;
            kotlin.jvm.functions.Function0<Unit> restartAddClick = addClick;
            Function1<? super FtpFile, Unit> restartFileClick = fileClick;
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
                    // The original defaults mask is passed again, so the defaulted slots are
                    // rebuilt instead of being taken from the captured values.
                    FileListDrawerKt.FileListDrawer(restartVisible, restartSheetState, ftpFile, restartTransferClick, restartCancelClick, restartAddClick, restartFileClick, restartComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scopeUpdateScope.a(new RestartLambda());
        }
    }
}
