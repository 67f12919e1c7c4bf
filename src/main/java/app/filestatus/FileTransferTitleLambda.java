package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * Two-argument body drawing the screen title with all text styling left unset.
 */
final class FileTransferTitleLambda extends Lambda implements Function2 {
    public static final FileTransferTitleLambda INSTANCE = new FileTransferTitleLambda();

    FileTransferTitleLambda() {
        super(2);
    }

    public final void drawContent(Composer composer, int i) {
        // 11 has bits 0, 1 and 3 set. The body is skipped when only bit 1 of these is set and
        // composer.B() returns true.
        if ((i & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2124739461, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-3.<anonymous> (FileTransferScreen.kt:234)");
        }
        // Every style argument is null or 0 here.
        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
