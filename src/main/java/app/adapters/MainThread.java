/*
 * Runs a Kotlin block on the main looper through a new Handler. The block is always posted, even
 * from the main thread, so it never runs inline.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThread {
    private static final void invokeRunnable(Function0 runnable) {
        runnable.invoke();
    }

    public static final void runOnMainThread(Function0<Unit> runnable) {
        new Handler(Looper.getMainLooper()).post(() -> invokeRunnable(runnable));
    }
}
