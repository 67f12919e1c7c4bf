/*
 * Stores connection settings in SettingsPreferences and keeps the ApiServiceProvider's base URL in
 * step with the stored server address. The getters return the preference values directly.
 */
package app.repo;

import app.remote.PreferenceStore;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

import net.api.ApiServiceProvider;

public final class SettingsRepository implements PreferenceStore {
    private final ApiServiceProvider holder;
    private final SettingsPreferences preferences;

    public SettingsRepository(SettingsPreferences preferences2, ApiServiceProvider holder2) {
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        Intrinsics.checkNotNullParameter(holder2, "holder");
        this.preferences = preferences2;
        this.holder = holder2;
    }

    private final void updateHolder(String baseUrl) {
        this.holder.setBaseUrl(baseUrl);
    }

    @Override
    public void setUseSsl(boolean enabled) {
        // These flags are passed straight through. Only setServerAddress updates the provider.
        this.preferences.setUseSsl(enabled);
    }

    @Override
    public void setNoPlayStore(boolean enabled) {
        this.preferences.setNoPlayStore(enabled);
    }

    @Override
    public void setServerAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        // The address is written before the base URL is read back, so the provider receives
        // whatever getBaseUrl reports once the new address is stored.
        this.preferences.setServerAddress(address);
        updateHolder(this.preferences.getBaseUrl());
    }

    @Override
    public String getServerAddress() {
        // Returns the stored address, not the base URL that was pushed to the provider.
        return this.preferences.getServerAddress();
    }

    @Override
    public boolean getNoPlayStore() {
        return this.preferences.getNoPlayStore();
    }

    @Override
    public boolean getUseSsl() {
        return this.preferences.getUseSsl();
    }
}
