/*
 * Keeps one process-wide AppContextHolder and the Context stored in it. Companion.getInstance
 * creates the holder lazily with double-checked locking. The static getInstance,
 * getCurrentInstance and setInstance methods give Java and Kotlin callers the same volatile field.
 * setInstance can swap or clear the holder, and after it is cleared the next getInstance builds a
 * new holder that has no Context yet.
 */
package app.adapters;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppContextHolder {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int FLAGS = 8;
    /**
     * Volatile so that a holder published inside the synchronized block is seen fully built by
     * threads that read it without taking the lock.
     */
    private static volatile AppContextHolder instance;
    private Context applicationContext;

    /** Static form of Companion.getInstance(), for Kotlin callers. */
    public static final AppContextHolder getInstance() {
        return Companion.getInstance();
    }

    public static final AppContextHolder getCurrentInstance() {
        return instance;
    }

    public static final void setInstance(AppContextHolder appContextHolder) {
        instance = appContextHolder;
    }

    public final Context getApplicationContext() {
        Context context = this.applicationContext;
        // Throws instead of returning null, so a read before setApplicationContext fails at once,
        // including on a holder rebuilt after setInstance(null).
        if (context == null) {
            throw new IllegalStateException("Application Context is not initialized.");
        }
        return context;
    }

    public final void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        public final AppContextHolder getInstance() {
            AppContextHolder appContextHolder = AppContextHolder.getCurrentInstance();
            if (appContextHolder == null) {
                synchronized (this) {
                    appContextHolder = AppContextHolder.getCurrentInstance();
                    if (appContextHolder == null) {
                        appContextHolder = new AppContextHolder();
                        AppContextHolder.setInstance(appContextHolder);
                    }
                }
            }
            return appContextHolder;
        }
    }
}
