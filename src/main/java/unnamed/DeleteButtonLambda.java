package unnamed;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;

/**
 * This has the same two-argument shape and the same skip test as the add lambda.
 */
final class DeleteButtonLambda extends Lambda implements Function2 {
    public static final DeleteButtonLambda INSTANCE = new DeleteButtonLambda();

    DeleteButtonLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1881964271, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-3.<anonymous> (FileListDrawer.kt:156)");
        }
        // The size here is 30, against 24 for the add icon.
        Modifier modifier = SizeKt.o(Modifier.s, androidx.compose.ui.unit.Dp.f(30));
        // Unlike the add icon, this draws a drawable resource through IconKt.a. It is tinted with
        // Color.b.g() instead of the blue main color.
        Painter painter = PainterResources_androidKt.painterResource(com.raltetix.remotecall.rtc.host.R.drawable.btn_delete, composer, 0);
        long tint = Color.b.g();
        IconKt.a(painter, androidx.compose.ui.res.StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.desc_delete_button, composer, 0), modifier, tint, composer, 3464, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
