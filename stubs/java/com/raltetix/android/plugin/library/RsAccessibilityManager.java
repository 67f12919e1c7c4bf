// Stand-in for com.raltetix.android.plugin.library.RsAccessibilityManager of the maker's plugin
// library (not served by any registry). Only what the app calls. The assistant plugin counts as
// installed when the package manager has it or once installAssistantDirectly has downloaded its
// package (kept in the app's files with the version the server gave: a downloaded package cannot be
// handed to a real installer here); enabled when its accessibility service is on in the system
// settings. No licence is granted.
package com.raltetix.android.plugin.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RsAccessibilityManager {
    public static final String PLUGIN_PACKAGE = "com.raltetix.android.plugin.assistant";
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCELLED = 1;
    public static final int RESULT_FAILED = 2;

    public static final Companion Companion = new Companion();

    /** licenseKey is not checked: this stand-in unlocks nothing with it. */
    public RsAccessibilityManager(String licenseKey) {
    }

    /** Where a directly installed plugin package is kept. */
    static File installedPackage(Context context) {
        return new File(new File(context.getFilesDir(), "assistant-plugin"), PLUGIN_PACKAGE + ".apk");
    }

    /** Version of the installed plugin: of the last direct install, else the package manager's; null when none. */
    public static String installedVersion(Context context) {
        File version = new File(installedPackage(context).getPath() + ".version");
        if (version.isFile()) {
            try {
                return new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }
        try {
            return context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Version of the plugin package that the server at baseUrl offers (its Plugin-Version); null when unknown. */
    public static String offeredVersion(String baseUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(packageUrl(baseUrl)).openConnection();
            connection.setRequestMethod("HEAD");
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK ? connection.getHeaderField("Plugin-Version") : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String packageUrl(String baseUrl) {
        return baseUrl + (baseUrl.endsWith("/") ? "" : "/") + "download/" + PLUGIN_PACKAGE + ".apk";
    }

    /**
     * Downloads the plugin package from baseUrl ("download/" + package + ".apk") on a worker thread,
     * reporting the percent of the bytes read to onProgress (which answers whether to go on), then
     * the result code to onResult: 0 installed, 1 cancelled, 2 the download failed or was refused.
     */
    public void installAssistantDirectly(Context context, String baseUrl,
                                         Function1<? super Integer, Unit> onResult,
                                         Function1<? super Integer, Boolean> onProgress) {
        File target = installedPackage(context);
        Thread worker = new Thread(() -> onResult.invoke(download(baseUrl, target, onProgress)), "assistant-install");
        worker.setDaemon(true);
        worker.start();
    }

    private static int download(String baseUrl, File target, Function1<? super Integer, Boolean> onProgress) {
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(packageUrl(baseUrl)).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return RESULT_FAILED;
            }
            long length = connection.getContentLengthLong();
            target.getParentFile().mkdirs();
            long read = 0;
            int reported = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    int progress = length > 0 ? (int) (read * 100 / length) : 0;
                    if (progress != reported) {
                        reported = progress;
                        if (!Boolean.TRUE.equals(onProgress.invoke(progress))) {
                            part.delete();
                            return RESULT_CANCELLED;
                        }
                    }
                }
            }
            if (length > 0 && read != length || !part.renameTo(target)) {
                part.delete();
                return RESULT_FAILED;
            }
            String version = connection.getHeaderField("Plugin-Version");
            Files.write(new File(target.getPath() + ".version").toPath(),
                    (version == null ? "" : version).getBytes(StandardCharsets.UTF_8));
            return RESULT_OK;
        } catch (IOException e) {
            part.delete();
            return RESULT_FAILED;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The plugin drives the device with accessibility gestures, which need Android 7 (API 24). */
        public boolean isSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }

        public boolean isPluginInstalled(Context context) {
            return PackageUtil.isInstalled(context, PLUGIN_PACKAGE) || installedPackage(context).isFile();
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
