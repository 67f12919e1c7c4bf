/*
 * Assigns the given SettingsPreferences to the App's settingsPreferences field, replacing any
 * earlier value, including with null.
 */
package app.base2;

import com.raltetix.remotecall.rtc.host.App;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

public final class AppSettingsHelper {
    public static void applySettings(App app, SettingsPreferences settings) {
        app.settingsPreferences = settings;
    }
}
