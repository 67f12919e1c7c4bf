/*
 * FileListDrawer passes the shared INSTANCE to h0_2.o when building the default sheet state; for
 * any argument that passes p_2.h, it returns Boolean.FALSE.
 */
package unnamed;

import androidx.compose.material3.t0_2;

import gf.l_2;

import hf.p_2;
import hf.q_2;

// Vetoes every sheet state change.
final class RejectSheetChangeLambda
extends q_2<Boolean>
implements l_2<t0_2, Boolean> {
    public static final RejectSheetChangeLambda INSTANCE = new RejectSheetChangeLambda();

    RejectSheetChangeLambda() {
        super(1);
    }

    @Override
    public final Boolean invoke(t0_2 it) {
        p_2.h(it, "it");
        return Boolean.FALSE;
    }
}
