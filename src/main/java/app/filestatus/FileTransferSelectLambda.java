package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

/**
 * Three-argument body for the select-file button label, drawn at size 16 with no explicit colour.
 */
final class FileTransferSelectLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final FileTransferSelectLambda INSTANCE = new FileTransferSelectLambda();

    FileTransferSelectLambda() {
        super(3);
    }

    public final void drawContent(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The body is skipped only if, of bits 0, 4 and 6 (mask 81), just bit 4 is set and
        // composer.B() returns true.
        if ((i & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1722358322, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-2.<anonymous> (FileTransferScreen.kt:199)");
        }
        // 3072 differs from the sibling labels because fewer style arguments are given here.
        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_select_file, composer, 0), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
