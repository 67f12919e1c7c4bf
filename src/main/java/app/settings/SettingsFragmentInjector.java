/*
 * Static setters, one for each public dependency field of SettingsFragment, each storing its
 * argument with no null check and in no required order.
 */
package app.settings;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import app.adapters.Navigator;
import app.remote.ConnectionState;
import app.remote.MediaControl;
import app.remote.PreferenceStore;

public final class SettingsFragmentInjector {
    public static void injectSettingsStore(SettingsFragment fragment, ConnectionState settingsStore) {
        fragment.settingsStore = settingsStore;
    }

    public static void injectNavigator(SettingsFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectSettingsLoader(SettingsFragment fragment, MediaControl settingsLoader) {
        fragment.settingsLoader = settingsLoader;
    }

    public static void injectPreferences(SettingsFragment fragment, SettingsPreferences preferences) {
        fragment.preferences = preferences;
    }

    /**
     * Until this runs, SettingsFragment.getSettingsRepository throws for the unset field.
     */
    public static void injectSettingsRepository(SettingsFragment fragment, PreferenceStore settingsRepository) {
        fragment.settingsRepository = settingsRepository;
    }
}
