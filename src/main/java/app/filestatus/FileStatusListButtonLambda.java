package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Three-argument body that draws the cancel-all label as text of size 12.
 */
final class FileStatusListButtonLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final FileStatusListButtonLambda INSTANCE = new FileStatusListButtonLambda();

    FileStatusListButtonLambda() {
        super(3);
    }

    public final void drawContent(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // 81 has bits 0, 4 and 6 set. The body is skipped only when bit 4 alone of these is set in
        // i and composer.B() returns true.
        if ((i & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(134312908, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileStatusListKt.lambda-1.<anonymous> (FileStatusList.kt:118)");
        }
        TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.file_transfer_cancel_all, composer, 0), null, Color.b.a(), TextUnitKt.getSp(12), null, FontWeight.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        // ComposerKt.Y closes the ComposerKt.Z call made under the same ComposerKt.O test, so keep both guarded alike.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed through Number, so any Number type works. A null there
        // throws NullPointerException.
        drawContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.a;
    }
}
