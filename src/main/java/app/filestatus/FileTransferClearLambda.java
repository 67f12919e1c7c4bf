package app.filestatus;

import androidx.compose.material3.IconKt;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * Two-argument body that draws the clear icon, labelled by R.string.desc_clear_button.
 */
final class FileTransferClearLambda extends Lambda implements Function2 {
    public static final FileTransferClearLambda INSTANCE = new FileTransferClearLambda();

    FileTransferClearLambda() {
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
            ComposerKt.traceEventStart(1496033961, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-5.<anonymous> (FileTransferScreen.kt:241)");
        }
        // This differs from the back icon only in androidx.compose.material.icons.filled.ClearKt and the description string.
        IconKt.b(androidx.compose.material.icons.filled.ClearKt.getClear(androidx.compose.material.icons.Icons.a), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.desc_clear_button, composer, 0), null, 0L, composer, 0, 12);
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
