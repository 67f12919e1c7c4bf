/*
 * Carries the confirm label and the parent's flag word. When invoked, it forwards the label,
 * d2_2.b.a() as color and size 16 to c1_2.b. CardContent builds it under key 1305828591, which
 * this body also reports to n_2.Z.
 */
package scene.common;

import androidx.compose.material3.c1_2;

import h2.r_2;

import hf.Intrinsics;
import hf.Lambda;

import i0.l_2;
import i0.n_2;

import te.Unit;

import w.t0_2;

import y0.d2_2;

final class ConfirmButton extends Lambda implements gf.q_2 {
    final String text;
    final int flags;

    ConfirmButton(String text, int flags) {
        super(3);
        this.text = text;
        this.flags = flags;
    }

    public final void render(t0_2 $this$TextButton,
                             l_2 composer2, int changed) {
        Intrinsics.h($this$TextButton, "$this$TextButton");
        // The g() branch is taken only when the bits under mask 81 equal 16 and composer2.B()
        // returns true; in every other case the label is passed on.
        if ((changed & 81) == 16 && composer2.B()) {
            composer2.g();
        } else {
            if (n_2.O()) {
                n_2.Z(1305828591, changed, -1,
                        "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous>.<anonymous>.<" +
                                "anonymous>.<anonymous>.<anonymous> (RcDialog.kt:99)");
            }
            c1_2.b(text, null, d2_2.b.a(), r_2.d(16), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                    3456 | ((flags >> 12) & 14), 0, 131058);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((t0_2) scope, (l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
