package unnamed;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Vetoes every sheet state change.
final class RejectSheetChangeLambda
extends Lambda<Boolean>
implements Function1<SheetValue, Boolean> {
    public static final RejectSheetChangeLambda INSTANCE = new RejectSheetChangeLambda();

    RejectSheetChangeLambda() {
        super(1);
    }

    /**
     * Returns false for any state, including the current one.
     */
    @Override
    public final Boolean invoke(SheetValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }
}
