/*
 * Draws the delete-all label inside a text button as a three-argument function, in the
 * colorBlueMain resource colour at size r_2.d(12). invoke unboxes the third argument and calls
 * drawContent. FileTransferLambdas wraps INSTANCE as deleteAllLambda under key 918504230.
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

import y1.z_2;

final class FileTransferDeleteAllLambda extends q_2 implements gf.q_2 {
    public static final FileTransferDeleteAllLambda INSTANCE = new FileTransferDeleteAllLambda();

    FileTransferDeleteAllLambda() {
        super(3);
    }

    public final void drawContent(t0_2 TextButton, l_2 composer, int i) {
        p_2.h(TextButton, "$this$TextButton");
        // Mask 81 keeps bits 0, 4 and 6. For i = 16 it leaves 16, so composer.B() decides a skip;
        // for i = 17 it leaves 17 and the label is drawn.
        if ((i & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(918504230, i, -1, "com.raltetix.remotecall.rtc.host.scene.file.ComposableSingletons$FileTransferScreenKt.lambda-1.<anonymous> (FileTransferScreen.kt:163)");
        }
        // Unlike the cancel-all label, the colour is read through q1.c_2.a from a resource, and
        // the flag argument is 199680 rather than 200064.
        TextKt.b(q1.h_2.a(R.string.file_transfer_delete_all, composer, 0), null, q1.c_2.a(R.color.colorBlueMain, composer, 0), r_2.d(12), null, z_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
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
