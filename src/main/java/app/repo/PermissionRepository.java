/*
 * Implements MediaControl on two preference stores, where each method reads or writes one stored
 * value and nothing is kept in this object. setMuted writes setUserAcceptedPermissionsGuide and
 * isActive reads getUserAcceptedPermissionsGuide2. setVideoEnabled and isSpeaking share the
 * skipControlPermissionError setting. reset sets hasFilePermission and isMuted reads
 * getHasFilePermission2.
 */
package app.repo;

import app.remote.MediaControl;

import com.raltetix.remotecall.rtc.host.preferences.PermissionPreferences;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRepository implements MediaControl {
    private final PermissionPreferences permissionPreferences;
    private final SettingsPreferences settingsPreferences;

    public PermissionRepository(PermissionPreferences permissionPreferences2, SettingsPreferences settingsPreferences2) {
        Intrinsics.checkNotNullParameter(permissionPreferences2, "permissionPreferences");
        Intrinsics.checkNotNullParameter(settingsPreferences2, "settingsPreferences");
        this.permissionPreferences = permissionPreferences2;
        this.settingsPreferences = settingsPreferences2;
    }

    @Override
    public void reset() {
        // reset changes only this one value; the other settings keep what is stored.
        this.permissionPreferences.setHasFilePermission(true);
    }

    @Override
    public void setMuted(boolean enabled) {
        this.permissionPreferences.setUserAcceptedPermissionsGuide(enabled);
    }

    @Override
    public boolean isMuted() {
        return this.permissionPreferences.getHasFilePermission2();
    }

    @Override
    public boolean isSpeaking() {
        return this.settingsPreferences.getSkipControlPermissionError();
    }

    @Override
    public boolean isActive() {
        return this.permissionPreferences.getUserAcceptedPermissionsGuide2();
    }

    @Override
    public void setVideoEnabled(boolean enabled) {
        this.settingsPreferences.setSkipControlPermissionError(enabled);
    }
}
