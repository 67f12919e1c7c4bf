package scene.common;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

final class CancelButton extends Lambda implements kotlin.jvm.functions.Function3 {
    final String text;
    final int flags;

    CancelButton(String text, int flags) {
        super(3);
        this.text = text;
        this.flags = flags;
    }

    public final void render(RowScope $this$TextButton,
                             Composer composer2, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skips only when bit 0 is clear, bit 4 is set and bit 6 is clear (mask 81 = 1+16+64).
        if ((changed & 81) == 16 && composer2.B()) {
            composer2.g();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(990781542, changed, -1,
                        "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous>.<anonymous>.<" +
                                "anonymous>.<anonymous>.<anonymous> (RcDialog.kt:110)");
            }
            // 3072 = 6 << 9 marks the fourth argument (16) as fixed. 7168 >> 9 = 14 moves that
            // slot of flags into the first slot for text.
            TextKt.b(text, null, ColorResources_androidKt.colorResource(R.color.colorBlueMain, composer2, 0), TextUnitKt.getSp(16), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                    3072 | ((flags >> 9) & 14), 0, 131058);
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
