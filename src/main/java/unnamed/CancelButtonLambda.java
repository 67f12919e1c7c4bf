package unnamed;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

/**
 * The arity 3 given to super matches the three-argument invoke: receiver, composer and the changed
 * bitmask.
 */
final class CancelButtonLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    CancelButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // changed arrives boxed and is unboxed here. The result is always Unit.a.
        invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        // The receiver goes to Intrinsics.h by name before the skip test, so this check runs even when
        // the body is skipped.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        // The skip path returns before ComposerKt.Z, so it never needs a matching ComposerKt.Y.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(626128995, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-1.<anonymous> (FileListDrawer.kt:80)");
        }
        String text = StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.cancel, composer, 0);
        // The text is size 16 in the blue main color. The file-transfer label uses 20 and passes
        // no color.
        long fontSize = TextUnitKt.getSp(16);
        TextKt.b(text, null, ColorResources_androidKt.colorResource(com.raltetix.remotecall.rtc.host.R.color.colorBlueMain, composer, 0), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
