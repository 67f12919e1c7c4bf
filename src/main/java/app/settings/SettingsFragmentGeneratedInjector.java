package app.settings;

/**
 * Implemented by the fragment component: injects SettingsFragment (through SettingsFragmentInjector).
 */
public interface SettingsFragmentGeneratedInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
