package com.raltetix.rc.updater.lib.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * An update check's answer together with the installation page URL.
 */
public final class InstallInfo {
    private final String installationWebUrl;
    private final UpdateResponseData response;

    public InstallInfo(String installationWebUrl, UpdateResponseData response) {
        this.installationWebUrl = installationWebUrl;
        this.response = response;
    }

    public final String getInstallationWebUrl() {
        return this.installationWebUrl;
    }

    public final UpdateResponseData getResponse() {
        return this.response;
    }

    /** The listed files whose package is not installed, or installed with a lower version code. */
    public final List<UpdateResponseData.InstallFile> extractCandidates(Context context) {
        List<UpdateResponseData.InstallFile> candidates = new ArrayList<>();
        UpdateResponseData.ApkData data = response.getData();
        if (data == null || data.getInstallFiles() == null) {
            return candidates;
        }
        for (UpdateResponseData.InstallFile file : data.getInstallFiles()) {
            long installed = installedVersionCode(context, file.getPackageName());
            if (installed < 0 || installed < file.getVersionCode()) {
                candidates.add(file);
            }
        }
        return candidates;
    }

    private static long installedVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
