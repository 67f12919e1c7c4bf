/*
 * Renders the add button's icon during composition, labelled with the desc_add_button string and
 * tinted with the colorBlueMain color resource. Its single INSTANCE is wrapped in
 * FileListDrawerComposables under key 678284035, the same number this body reports when tracing is
 * on.
 */
package unnamed;

import androidx.compose.material3.IconKt;

import gf.p_2;

import hf.q_2;

import i0.l_2;
import i0.n_2;

import q1.c_2;

import t0.h_2;

import te.z_2;

import w.v0_2;

final class AddButtonLambda extends q_2 implements p_2 {
    public static final AddButtonLambda INSTANCE = new AddButtonLambda();

    AddButtonLambda() {
        // The 2 matches the two arguments that the typed invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bridges the untyped call: it casts the composer and unboxes the Integer flags, then runs
        // the typed overload.
        invoke((l_2) composer, ((Number) changed).intValue());
        return z_2.a;
    }

    public final void invoke(l_2 composer, int changed) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(678284035, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-2.<anonymous> (FileListDrawer.kt:96)");
        }
        h_2 modifier = v0_2.o(h_2.s, h2.h_2.f(24));
        IconKt.b(f0.a_2.a(e0.a_2.a), q1.h_2.a(com.raltetix.remotecall.rtc.host.R.string.desc_add_button, composer, 0), modifier, c_2.a(com.raltetix.remotecall.rtc.host.R.color.colorBlueMain, composer, 0), composer, 384, 0);
        if (n_2.O()) {
            n_2.Y();
        }
    }
}
