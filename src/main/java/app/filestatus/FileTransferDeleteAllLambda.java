package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Three-argument body that draws the delete-all label at size 12, coloured with
 * R.color.colorBlueMain.
 */
final class FileTransferDeleteAllLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final FileTransferDeleteAllLambda INSTANCE = new FileTransferDeleteAllLambda();

    FileTransferDeleteAllLambda() {
        super(3);
    }

    public final void drawContent(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // 81 has bits 0, 4 and 6 set. Skipping needs bit 4 alone of these to be set in i and
        // composer.B() to return true.
        if ((i & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(918504230, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-1.<anonymous> (FileTransferScreen.kt:163)");
        }
        // The colour is resolved through the composer on every draw rather than cached.
        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_delete_all, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorBlueMain, composer, 0), TextUnitKt.getSp(12), null, FontWeight.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A null third argument throws NullPointerException when it is unboxed.
        drawContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.a;
    }
}
