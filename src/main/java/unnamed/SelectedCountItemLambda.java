package unnamed;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Arrays;
import java.util.List;

import ftp.FtpFile;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Header item showing how many files the list holds.
 */
final class SelectedCountItemLambda
extends Lambda
implements kotlin.jvm.functions.Function3 {
    final List<FtpFile> ftpFiles;

    SelectedCountItemLambda(List<FtpFile> list) {
        super(3);
        this.ftpFiles = list;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        this.content((LazyItemScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.a;
    }

    public final void content(LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((changed & 0x51) == 16 && composer.B()) {
            composer.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1106355626, changed, -1,
                        "FileListDrawer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FileListDrawer.kt:110)");
            }
            Modifier modifier = PaddingKt.m(Modifier.s, androidx.compose.ui.unit.Dp.f(20), androidx.compose.ui.unit.Dp.f(10), 0.0F, 0.0F, 12, null);
            StringCompanionObject stringCompanion = StringCompanionObject.a;
            // The resource string is used as a format pattern with one argument, the list size.
            // For example, with three files the pattern's integer specifier becomes 3. A pattern
            // whose specifier doesn't accept an Integer throws while formatting. The size is read
            // on each pass, so it follows the list handed in.
            String text = String.format(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.file_transfer_selected_file_count,
                    composer, 0), Arrays.copyOf(new Object[]{Integer.valueOf(this.ftpFiles.size())}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            TextKt.b(text, modifier, 0L, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                    131060);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
