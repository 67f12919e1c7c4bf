package logging;

import android.util.Log;

/**
 * The app's log: one static front over android.util.Log, under the tag "RemoteCall".
 * Callers in several packages use it under these member names.
 */
public final class Logger2 {
    private static final String TAG = "RemoteCall";

    private Logger2() {
    }

    public static void d(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void debug(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void logD(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void logDebug(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void log(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void logMessage(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void i(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void info(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void logInfo(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void warn(String message) { Log.w(TAG, String.valueOf(message)); }
    public static void f(String message) { Log.e(TAG, String.valueOf(message)); }
    public static void error(String message) { Log.e(TAG, String.valueOf(message)); }
    public static void error(Throwable t) { Log.e(TAG, String.valueOf(t), t); }
    public static void e(Throwable t) { Log.e(TAG, String.valueOf(t), t); }
    public static void e(String message) { Log.e(TAG, String.valueOf(message)); }
    public static void exception(Throwable t) { Log.e(TAG, String.valueOf(t), t); }
    public static void logException(Throwable t) { Log.e(TAG, String.valueOf(t), t); }
    public static void logError(Throwable t) { Log.e(TAG, String.valueOf(t), t); }
}
