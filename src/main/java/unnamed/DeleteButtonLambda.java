/*
 * Renders the delete button's icon from the btn_delete drawable, labelled with the
 * desc_delete_button string and tinted with the tint value. Its single INSTANCE is wrapped in
 * FileListDrawerComposables under key 1881964271, the same number this body reports when tracing
 * is on.
 */
package unnamed;

import androidx.compose.material3.IconKt;

import b1.c_2;

import gf.p_2;

import hf.q_2;

import i0.l_2;
import i0.n_2;

import q1.f_2;

import t0.h_2;

import te.z_2;

import w.v0_2;

import y0.d2_2;

final class DeleteButtonLambda extends q_2 implements p_2 {
    public static final DeleteButtonLambda INSTANCE = new DeleteButtonLambda();

    DeleteButtonLambda() {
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
            n_2.Z(1881964271, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-3.<anonymous> (FileListDrawer.kt:156)");
        }
        h_2 modifier = v0_2.o(h_2.s, h2.h_2.f(30));
        // The drawable resource supplies the icon image, unlike the add button, which builds its
        // icon from a vector.
        c_2 painter = f_2.d(com.raltetix.remotecall.rtc.host.R.drawable.btn_delete, composer, 0);
        long tint = d2_2.b.g();
        IconKt.a(painter, q1.h_2.a(com.raltetix.remotecall.rtc.host.R.string.desc_delete_button, composer, 0), modifier, tint, composer, 3464, 0);
        if (n_2.O()) {
            n_2.Y();
        }
    }
}
