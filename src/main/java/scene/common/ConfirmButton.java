package scene.common;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.graphics.Color;

final class ConfirmButton extends Lambda implements kotlin.jvm.functions.Function3 {
    final String text;
    final int flags;

    ConfirmButton(String text, int flags) {
        super(3);
        this.text = text;
        this.flags = flags;
    }

    public final void render(RowScope $this$TextButton,
                             Composer composer2, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Same skip rule as CancelButton: mask 81 must read exactly 16.
        if ((changed & 81) == 16 && composer2.B()) {
            composer2.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1305828591, changed, -1,
                        "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous>.<anonymous>.<" +
                                "anonymous>.<anonymous>.<anonymous> (RcDialog.kt:99)");
            }
            // 3456 = 3072 + 384 marks the third (color) and fourth (16) arguments as fixed. 57344
            // >> 12 = 14 moves that slot of flags into the first slot for text.
            TextKt.b(text, null, Color.b.a(), TextUnitKt.getSp(16), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                    3456 | ((flags >> 12) & 14), 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
