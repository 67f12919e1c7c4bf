/*
 * Registers a broadcast receiver, passing a flags argument only when PlatformVersion.isAtLeastT
 * reports true.
 */
package app.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.PlatformVersion;

public final class ReceiverCompat extends ContextCompat {

    @Deprecated
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (PlatformVersion.isAtLeastT()) {
            // Inside this branch that check is true, so the ternary always passes 2 as the flags.
            return context.registerReceiver(receiver, filter, true != PlatformVersion.isAtLeastT() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
