package com.raltetix.remotecall.rtc.host.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Developer switches kept in SharedPreferences: chatting and screen rotation.
 */
public final class DevSettingsPreferences {
    private final SharedPreferences preferences;

    public DevSettingsPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("dev_settings", Context.MODE_PRIVATE);
    }

    public boolean getChatting2() {
        return preferences.getBoolean("chatting", true);
    }

    public boolean getAllowRotateScreen2() {
        return preferences.getBoolean("allow_rotate_screen", false);
    }
}
