/*
 * Draws the cancel-all label for the file status list's text button as a three-argument function.
 * invoke unboxes the third argument to an int and calls drawContent. FileStatusListLambdas wraps
 * INSTANCE under key 134312908, which is also the key drawContent passes to n_2.Z.
 */
package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import h2.r_2;

import hf.p_2;
import hf.q_2;

import i0.l_2;
import i0.n_2;

import w.t0_2;

import y0.d2_2;

import y1.z_2;

final class FileStatusListButtonLambda extends q_2 implements gf.q_2 {
    public static final FileStatusListButtonLambda INSTANCE = new FileStatusListButtonLambda();

    FileStatusListButtonLambda() {
        super(3);
    }

    public final void drawContent(t0_2 TextButton, l_2 composer, int i) {
        p_2.h(TextButton, "$this$TextButton");
        // Mask 81 keeps bits 0, 4 and 6, so a result of 16 means only bit 4 is set among them. In
        // that case, if composer.B() is also true, composer.g() runs and nothing is drawn.
        if ((i & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(134312908, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileStatusListKt.lambda-1.<anonymous> (FileStatusList.kt:118)");
        }
        TextKt.b(q1.h_2.a(R.string.file_transfer_cancel_all, composer, 0), null, d2_2.b.a(), r_2.d(12), null, z_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        if (n_2.O()) {
            n_2.Y();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent((t0_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return te.z_2.a;
    }
}
