/*
 * Persists the permission flag as a boolean in a SharedPreferences file named from a hash key, so
 * repositories made with different keys keep separate flags; a missing value reads as false.
 */
package com.raltetix.knox.repository;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceRepository implements Repository {
    private final SharedPreferences sharedPreferences;

    public enum Keys {
        IS_PERMISSION_GRANTED
    }

    @Override
    public boolean isPermissionGranted() {
        return sharedPreferences.getBoolean(Keys.IS_PERMISSION_GRANTED.name(), false);
    }

    @Override
    public void setPermissionGranted(boolean granted) {
        // apply updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(Keys.IS_PERMISSION_GRANTED.name(), granted).apply();
    }

    public SharedPreferenceRepository(Context context, String hashKey) {
        // Mode 0 is Context.MODE_PRIVATE; hashKey abc, for example, gives the file
        // KNOX_PERMISSION_REPOSITORY_abc.
        SharedPreferences sharedPreferences = context.getSharedPreferences("KNOX_PERMISSION_REPOSITORY_" + hashKey, 0);
        this.sharedPreferences = sharedPreferences;
    }
}
