/*
 * Renders the file-transfer button's label inside a Button receiver scope, using the file_transfer
 * string and a size value built from 20. Where the cancel label passes colorBlueMain, this one
 * passes 0L in that slot. Its single INSTANCE is wrapped under key 1228457138, the same number
 * this body reports when tracing is on.
 */
package unnamed;

import androidx.compose.material3.TextKt;

import h2.r_2;

import hf.p_2;
import hf.q_2;

import i0.l_2;
import i0.n_2;

import q1.h_2;

import te.z_2;

import w.t0_2;

final class FileTransferButtonLambda extends q_2 implements gf.q_2 {
    public static final FileTransferButtonLambda INSTANCE = new FileTransferButtonLambda();

    FileTransferButtonLambda() {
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

    public final void invoke(t0_2 $this$Button, l_2 composer, int changed) {
        p_2.h($this$Button, "$this$Button");
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 81) == 16 && composer.B()) {
            composer.g();
            return;
        }
        if (n_2.O()) {
            n_2.Z(1228457138, changed, -1, "ComposableSingletons$FileListDrawerKt.lambda-4.<anonymous> (FileListDrawer.kt:184)");
        }
        TextKt.b(h_2.a(com.raltetix.remotecall.rtc.host.R.string.file_transfer, composer, 0), null, 0L, r_2.d(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        if (n_2.O()) {
            n_2.Y();
        }
    }
}
