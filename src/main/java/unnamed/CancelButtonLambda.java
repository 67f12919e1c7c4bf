/*
 * Renders the cancel button's label inside a TextButton receiver scope. It uses the cancel string,
 * the colorBlueMain color resource and a size value built from 16. Its single INSTANCE is wrapped
 * in FileListDrawerComposables under key 626128995, the same number this body reports when tracing
 * is on.
 */
package unnamed;

import androidx.compose.material3.TextKt;

import h2.r_2;

import hf.p_2;
import hf.q_2;

import i0.l_2;
import i0.n_2;

import q1.c_2;
import q1.h_2;

import te.z_2;

import w.t0_2;

final class CancelButtonLambda extends q_2 implements gf.q_2 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    CancelButtonLambda() {
        // The 3 matches the receiver scope, the composer and the changed flags.
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Bridges the untyped call: it casts the receiver and the composer and unboxes the flags
        // before the typed overload runs.
        invoke((t0_2) receiver, (l_2) composer, ((Number) changed).intValue());
        return z_2.a;
    }

    public final void invoke(t0_2 $this$TextButton, l_2 composer, int changed) {
        p_2.h($this$TextButton, "$this$TextButton");
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(626128995, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-1.<anonymous> (FileListDrawer.kt:80)");
        }
        String text = h_2.a(com.raltetix.remotecall.rtc.host.R.string.cancel, composer, 0);
        long fontSize = r_2.d(16);
        TextKt.b(text, null, c_2.a(com.raltetix.remotecall.rtc.host.R.color.colorBlueMain, composer, 0), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        if (n_2.O()) {
            n_2.Y();
        }
    }
}
