/*
 * Holds the cancel label and the parent's flag word. When invoked with a scope, composer and
 * change mask, it passes the label, the colorBlueMain resource color and size 16 to c1_2.b.
 * CardContent creates it under key 990781542, the same key this body reports to n_2.Z.
 */
package scene.common;

import androidx.compose.material3.c1_2;

import com.raltetix.remotecall.rtc.host.R;

import h2.r_2;

import hf.Intrinsics;
import hf.Lambda;

import i0.l_2;
import i0.n_2;

import q1.c_2;

import te.Unit;

import w.t0_2;

final class CancelButton extends Lambda implements gf.q_2 {
    final String text;
    final int flags;

    CancelButton(String text, int flags) {
        super(3);
        this.text = text;
        this.flags = flags;
    }

    public final void render(t0_2 $this$TextButton,
                             l_2 composer2, int changed) {
        Intrinsics.h($this$TextButton, "$this$TextButton");
        // Only when the bits under mask 81 equal 16 and composer2.B() is true does it call g() and
        // nothing else; every other mask passes the label on.
        if ((changed & 81) == 16 && composer2.B()) {
            composer2.g();
        } else {
            if (n_2.O()) {
                n_2.Z(990781542, changed, -1,
                        "com.raltetix.remotecall.rtc.host.scene.common.RcDialog.<anonymous>.<anonymous>.<" +
                                "anonymous>.<anonymous>.<anonymous> (RcDialog.kt:110)");
            }
            c1_2.b(text, null, c_2.a(R.color.colorBlueMain, composer2, 0), r_2.d(16), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                    3072 | ((flags >> 9) & 14), 0, 131058);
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
