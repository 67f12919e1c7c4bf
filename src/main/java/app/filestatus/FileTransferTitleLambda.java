/*
 * Draws the file_transfer string as the screen title, passing only the text, the composer and
 * default-valued arguments. invoke unboxes the second argument and calls drawContent.
 * FileTransferLambdas wraps INSTANCE as titleLambda under key -2124739461.
 */
package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import gf.p_2;

import hf.q_2;

import i0.l_2;
import i0.n_2;

import te.z_2;

final class FileTransferTitleLambda extends q_2 implements p_2 {
    public static final FileTransferTitleLambda INSTANCE = new FileTransferTitleLambda();

    FileTransferTitleLambda() {
        super(2);
    }

    public final void drawContent(l_2 composer, int i) {
        // Mask 11 keeps bits 0, 1 and 3. For i = 2 it leaves 2 and composer.B() decides a skip;
        // for i = 10 it leaves 10 and the title is drawn.
        if ((i & 11) == 2 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(-2124739461, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-3.<anonymous> (FileTransferScreen.kt:234)");
        }
        TextKt.b(q1.h_2.a(R.string.file_transfer, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
