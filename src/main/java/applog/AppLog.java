package applog;

import android.util.Log;

/**
 * Static log calls used by the update receiver (welvotia.PackageAddedReceiver).
 */
public final class AppLog {
    private AppLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
