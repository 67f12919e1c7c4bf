/*
 * Answers the ConnectionState queries straight from DevSettingsPreferences and reads the stored
 * value on every call, with nothing cached: isRunning returns getChatting2 and isAvailable returns
 * getAllowRotateScreen2.
 */
package app.repo;

import app.remote.ConnectionState;

import com.raltetix.remotecall.rtc.host.preferences.DevSettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DevSettingsRepository implements ConnectionState {
    private final DevSettingsPreferences preferences;

    public DevSettingsRepository(DevSettingsPreferences preferences2) {
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        this.preferences = preferences2;
    }

    @Override
    public boolean isRunning() {
        return this.preferences.getChatting2();
    }

    @Override
    public boolean isAvailable() {
        return this.preferences.getAllowRotateScreen2();
    }
}
