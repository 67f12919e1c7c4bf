package com.raltetix.remotecall.rtc.host.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.rtc.Resolution;
import app.rtc.VideoCodec;

/**
 * App settings kept in SharedPreferences: the server address and its scheme (the REST base URL),
 * the Play Store switch, the control-permission error switch and the video/PIN options.
 */
public final class SettingsPreferences {
    private static final String NAME = "settings";
    private static final String DEFAULT_SERVER_ADDRESS = "localhost";

    private final SharedPreferences preferences;

    public SettingsPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Base URL of the REST server, e.g. "https://host:port/", always ending with a slash. */
    public String getBaseUrl() {
        String address = getServerAddress();
        return (getUseSsl() ? "https://" : "http://") + address + (address.endsWith("/") ? "" : "/");
    }

    public String getServerAddress() {
        return preferences.getString("server_address", DEFAULT_SERVER_ADDRESS);
    }

    public void setServerAddress(String address) {
        preferences.edit().putString("server_address", address).apply();
    }

    public boolean getUseSsl() {
        return preferences.getBoolean("use_ssl", true);
    }

    public void setUseSsl(boolean useSsl) {
        preferences.edit().putBoolean("use_ssl", useSsl).apply();
    }

    public boolean getNoPlayStore() {
        return preferences.getBoolean("no_play_store", false);
    }

    public void setNoPlayStore(boolean noPlayStore) {
        preferences.edit().putBoolean("no_play_store", noPlayStore).apply();
    }

    public boolean getSkipControlPermissionError() {
        return preferences.getBoolean("skip_control_permission_error", false);
    }

    public void setSkipControlPermissionError(boolean skip) {
        preferences.edit().putBoolean("skip_control_permission_error", skip).apply();
    }

    public boolean isAutoConnectEnabled() {
        return preferences.getBoolean("auto_connect", true);
    }

    public boolean isInputFeedbackEnabled() {
        return preferences.getBoolean("input_feedback", true);
    }

    public Resolution getVideoResolution() {
        return Resolution.valueOf(preferences.getString("video_resolution", Resolution.HD.name()));
    }

    public boolean getForceUseSwCodec() {
        return preferences.getBoolean("force_use_sw_codec", false);
    }

    public int getMaxBitrateKbps() {
        return preferences.getInt("max_bitrate_kbps", 2000);
    }

    public VideoCodec getPreferVideoCodec() {
        return VideoCodec.valueOf(preferences.getString("prefer_video_codec", VideoCodec.VP8.name()));
    }
}
