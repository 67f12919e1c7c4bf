package unnamed;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

/**
 * The arity 3 matches the receiver, composer and changed arguments of invoke.
 */
final class FileTransferButtonLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final FileTransferButtonLambda INSTANCE = new FileTransferButtonLambda();

    FileTransferButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        // The receiver goes to Intrinsics.h before the skip test, so this runs on every call.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1228457138, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-4.<anonymous> (FileListDrawer.kt:184)");
        }
        // The label is size 20 and passes 0L for the color, so TextKt.b picks it. The cancel label
        // sets blue at 16.
        TextKt.b(StringResources_androidKt.stringResource(com.raltetix.remotecall.rtc.host.R.string.file_transfer, composer, 0), null, 0L, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
