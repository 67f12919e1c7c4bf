/*
 * Supplies FileTransferScreen's busy flag: a MutableState from SnapshotStateKt.e that starts at
 * false, so FileListDrawer's visibility argument stays false until a pick succeeds.
 */
package app.filestatus;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

final class BusyFlagStateFactory extends Lambda<MutableState<Boolean>> implements kotlin.jvm.functions.Function0<MutableState<Boolean>> {
    public static final BusyFlagStateFactory INSTANCE = new BusyFlagStateFactory();

    BusyFlagStateFactory() {
        super(0);
    }

    @Override
    public final MutableState<Boolean> invoke() {
        return SnapshotStateKt.e(Boolean.FALSE, null, 2, null);
    }
}
