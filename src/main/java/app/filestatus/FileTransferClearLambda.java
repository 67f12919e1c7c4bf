/*
 * Draws the clear icon for the file transfer screen as a two-argument function. invoke unboxes the
 * second argument and calls drawContent. FileTransferLambdas wraps INSTANCE as clearLambda under
 * key 1496033961, matching the n_2.Z call.
 */
package app.filestatus;

import androidx.compose.material3.IconKt;

import com.raltetix.remotecall.rtc.host.R;

import gf.p_2;

import hf.q_2;

import i0.l_2;
import i0.n_2;

import te.z_2;

final class FileTransferClearLambda extends q_2 implements p_2 {
    public static final FileTransferClearLambda INSTANCE = new FileTransferClearLambda();

    FileTransferClearLambda() {
        super(2);
    }

    public final void drawContent(l_2 composer, int i) {
        // For i = 2 the mask leaves 2, so composer.B() decides whether to skip; for i = 3 it
        // leaves 3 and the icon is drawn.
        if ((i & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(1496033961, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-5.<anonymous> (FileTransferScreen.kt:241)");
        }
        // The icon is f0.d_2.a applied to e0.a_2.a, where the back icon uses f0.b_2.a on the same
        // argument.
        IconKt.b(f0.d_2.a(e0.a_2.a), q1.h_2.a(R.string.desc_clear_button, composer, 0), null, 0L, composer, 0, 12);
        if (n_2.O()) {
            n_2.Y();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawContent((l_2) obj, ((Number) obj2).intValue());
        return z_2.a;
    }
}
