/*
 * A singleton Logger whose entry points take a message, require it to be non-null and then drop
 * it; logDefault passes level 0 to logWithLevel. setApplicationContext keeps only the application
 * context, held weakly in a static field.
 */
package app.logging;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class AppLogger implements Logger {

    public static final AppLogger INSTANCE = new AppLogger();
    public static final int STABILITY = 8;
    /**
     * Starts empty. The weak reference does not keep the application context from being collected.
     */
    private static WeakReference<Context> appContext = new WeakReference<>(null);

    private AppLogger() {
    }

    public void logDefault(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logWithLevel(message, 0);
    }

    public void logWithLevel(String message, int level) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is discarded.
    }

    public final void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = new WeakReference<>(context.getApplicationContext());
    }
}
