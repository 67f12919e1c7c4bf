/*
 * Draws the back-arrow icon for the file transfer screen as a two-argument function. invoke
 * unboxes the second argument and calls drawContent. FileTransferLambdas wraps INSTANCE as
 * backLambda under key 1931635354, the same key passed to n_2.Z.
 */
package app.filestatus;

import androidx.compose.material3.IconKt;

import com.raltetix.remotecall.rtc.host.R;

import gf.p_2;

import hf.q_2;

import i0.l_2;
import i0.n_2;

import te.z_2;

final class FileTransferBackLambda extends q_2 implements p_2 {
    public static final FileTransferBackLambda INSTANCE = new FileTransferBackLambda();

    FileTransferBackLambda() {
        super(2);
    }

    public final void drawContent(l_2 composer, int i) {
        // Mask 11 keeps bits 0, 1 and 3; a result of 2 means only bit 1 is set, and only then is
        // composer.B() consulted to skip drawing.
        if ((i & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(1931635354, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-4.<anonymous> (FileTransferScreen.kt:236)");
        }
        IconKt.b(f0.b_2.a(e0.a_2.a), q1.h_2.a(R.string.desc_back_arrow, composer, 0), null, 0L, composer, 0, 12);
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
