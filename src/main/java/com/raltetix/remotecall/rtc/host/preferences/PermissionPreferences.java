package com.raltetix.remotecall.rtc.host.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Permission flags kept in SharedPreferences: file permission granted, permission guide accepted.
 */
public final class PermissionPreferences {
    private final SharedPreferences preferences;

    public PermissionPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("permission", Context.MODE_PRIVATE);
    }

    public boolean getHasFilePermission2() {
        return preferences.getBoolean("has_file_permission", false);
    }

    public void setHasFilePermission(boolean granted) {
        preferences.edit().putBoolean("has_file_permission", granted).apply();
    }

    public boolean getUserAcceptedPermissionsGuide2() {
        return preferences.getBoolean("user_accepted_permissions_guide", false);
    }

    public void setUserAcceptedPermissionsGuide(boolean accepted) {
        preferences.edit().putBoolean("user_accepted_permissions_guide", accepted).apply();
    }
}
