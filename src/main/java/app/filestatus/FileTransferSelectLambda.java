/*
 * Draws the select-file label inside a Button as a three-argument function, at size r_2.d(16) with
 * no colour set. invoke unboxes the third argument and calls drawContent. FileTransferLambdas
 * wraps INSTANCE as selectFileLambda under key -1722358322.
 */
package app.filestatus;

import androidx.compose.material3.TextKt;

import com.raltetix.remotecall.rtc.host.R;

import h2.r_2;

import hf.p_2;
import hf.q_2;

import i0.l_2;
import i0.n_2;

import te.z_2;

import w.t0_2;

final class FileTransferSelectLambda extends q_2 implements gf.q_2 {
    public static final FileTransferSelectLambda INSTANCE = new FileTransferSelectLambda();

    FileTransferSelectLambda() {
        super(3);
    }

    public final void drawContent(t0_2 Button, l_2 composer, int i) {
        p_2.h(Button, "$this$Button");
        // Mask 81 keeps bits 0, 4 and 6. For i = 16 it leaves 16, so composer.B() decides a skip;
        // for i = 80 it leaves 80 and the label is drawn.
        if ((i & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(-1722358322, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-2.<anonymous> (FileTransferScreen.kt:199)");
        }
        TextKt.b(q1.h_2.a(R.string.file_transfer_select_file, composer, 0), null, 0L, r_2.d(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        if (n_2.O()) {
            n_2.Y();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent((t0_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return z_2.a;
    }
}
