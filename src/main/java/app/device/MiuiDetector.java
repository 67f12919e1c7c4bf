/*
 * Singleton that reports whether the ro.miui.ui.version.name system property is set. It reads the
 * property by running the getprop command and taking the first line of its output.
 */
package app.device;

import logging.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;

public final class MiuiDetector {
    public static final MiuiDetector INSTANCE = new MiuiDetector();

    private MiuiDetector() {
    }

    /**
     * Returns the first output line, or null when there is no output or an IOException occurs,
     * which is logged. The reader is closed on every path, and a non-IO exception that is rethrown
     * carries the close failure as a suppressed exception.
     */
    private final String getSystemProperty(String propName) {
        try {
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String result;
            try {
                result = reader.readLine();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(reader, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(reader, null);
            return result;
        } catch (IOException ex) {
            Logger2.log(ex.getMessage());
            return null;
        }
    }

    public final boolean isMiui() {
        String versionName = getSystemProperty("ro.miui.ui.version.name");
        // Null covers both a failed read and empty output, so an empty or missing property gives
        // false.
        if (versionName == null || versionName.length() <= 0) {
            return false;
        }
        return true;
    }
}
