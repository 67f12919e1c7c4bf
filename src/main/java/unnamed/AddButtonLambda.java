package unnamed;

import androidx.compose.material3.IconKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;

/**
 * The arity 2 given to super matches invoke(composer, changed); this lambda takes no receiver.
 */
final class AddButtonLambda extends Lambda implements Function2 {
    public static final AddButtonLambda INSTANCE = new AddButtonLambda();

    AddButtonLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    /**
     * With no receiver, the skip test uses mask 11 and value 2, not the 81 and 16 used by the
     * receiver lambdas.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(678284035, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-2.<anonymous> (FileListDrawer.kt:96)");
        }
        // The icon modifier is built from Modifier.s with 24. The delete icon uses 30.
        Modifier modifier = SizeKt.o(Modifier.s, androidx.compose.ui.unit.Dp.f(24));
        IconKt.b(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.a), androidx.compose.ui.res.StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.desc_add_button, composer, 0), modifier, ColorResources_androidKt.colorResource(com.raltetix.remotecall.rtc.host.R.color.colorBlueMain, composer, 0), composer, 384, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
