// Stand-in for com.raltetix.android.plugin.library.RsAccessibilityManager of the maker's plugin
// library (not served by any registry). Only what the app calls. The assistant plugin counts as
// installed when the package manager has it or after installAssistantDirectly has installed it
// here; enabled when its accessibility service is on in the system settings. No licence is granted.
package com.raltetix.android.plugin.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RsAccessibilityManager {
    public static final String PLUGIN_PACKAGE = "com.raltetix.android.plugin.assistant";
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCELLED = 1;

    public static final Companion Companion = new Companion();

    /** Set once installAssistantDirectly has gone through; lives as long as the process. */
    private static volatile boolean installedHere;

    /** licenseKey is not checked: this stand-in unlocks nothing with it. */
    public RsAccessibilityManager(String licenseKey) {
    }

    /**
     * Installs the plugin on a worker thread: reports progress 0..100 to onProgress (which answers
     * whether to go on) and then the result code to onResult (0 = installed, 1 = cancelled).
     * The plugin package cannot be had here, so the install is recorded in this stand-in.
     */
    public void installAssistantDirectly(Context context, String baseUrl,
                                         Function1<? super Integer, Unit> onResult,
                                         Function1<? super Integer, Boolean> onProgress) {
        Thread worker = new Thread(() -> {
            for (int progress = 0; progress <= 100; progress += 10) {
                if (!Boolean.TRUE.equals(onProgress.invoke(progress))) {
                    onResult.invoke(RESULT_CANCELLED);
                    return;
                }
            }
            installedHere = true;
            onResult.invoke(RESULT_OK);
        }, "assistant-install");
        worker.setDaemon(true);
        worker.start();
    }

    public static final class Companion {
        private Companion() {
        }

        /** The plugin drives the device with accessibility gestures, which need Android 7 (API 24). */
        public boolean isSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }

        public boolean isPluginInstalled(Context context) {
            return installedHere || PackageUtil.isInstalled(context, PLUGIN_PACKAGE);
        }

        /** Installed, and one of its accessibility services is enabled in the secure settings. */
        public boolean isPluginEnabled(Context context) {
            if (!isPluginInstalled(context)) {
                return false;
            }
            String enabled = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabled == null) {
                return false;
            }
            for (String service : enabled.split(":")) {
                if (service.startsWith(PLUGIN_PACKAGE + "/")) {
                    return true;
                }
            }
            return false;
        }

        /** Opens the plugin's page in the store. */
        public Intent getPluginInstallIntent() {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PLUGIN_PACKAGE))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
