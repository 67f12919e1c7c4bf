package app.filestatus;

import androidx.compose.material3.IconKt;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * Two-argument body that draws the back icon, labelled by R.string.desc_back_arrow.
 */
final class FileTransferBackLambda extends Lambda implements Function2 {
    public static final FileTransferBackLambda INSTANCE = new FileTransferBackLambda();

    FileTransferBackLambda() {
        super(2);
    }

    public final void drawContent(Composer composer, int i) {
        // Mask 11 covers bits 0, 1 and 3. The body is skipped when only bit 1 is set and
        // composer.B() returns true.
        if ((i & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1931635354, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-4.<anonymous> (FileTransferScreen.kt:236)");
        }
        // The description string is resolved on every draw.
        IconKt.b(androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.a), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.desc_back_arrow, composer, 0), null, 0L, composer, 0, 12);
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
