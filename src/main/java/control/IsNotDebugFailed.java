/*
 * Predicate for PermissionController's debug flow. It returns true for any resource id other than
 * R.string.debug_failed, so only those answers pass the filter, and a null argument throws.
 */
package control;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IsNotDebugFailed extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public static final IsNotDebugFailed INSTANCE = new IsNotDebugFailed();

    IsNotDebugFailed() {
        super(1);
    }

    @Override
    public final Boolean invoke(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.intValue() != R.string.debug_failed;
    }

}
