package com.raltetix.rc.updater.lib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of GET wv/android/update_check. retcode 100 = success; data lists the packages the
 * installation page offers, downDefaultAddress is the download server whose path prefixes each
 * file's downUrl.
 */
public final class UpdateResponseData extends BaseResponse {
    @SerializedName("retcode")
    private final int retcode;
    @SerializedName("downDefaultAddress")
    private final String downDefaultAddress;
    @SerializedName("data")
    private final ApkData data;

    public UpdateResponseData(int retcode, String downDefaultAddress, ApkData data) {
        this.retcode = retcode;
        this.downDefaultAddress = downDefaultAddress;
        this.data = data;
    }

    public final int getRetcode() {
        return this.retcode;
    }

    public final String getDownDefaultAddress() {
        return this.downDefaultAddress;
    }

    public final ApkData getData() {
        return this.data;
    }

    public static final class ApkData {
        @SerializedName("startPackageName")
        private final String startPackageName;
        @SerializedName("appName")
        private final String appName;
        @SerializedName("versionName")
        private final String versionName;
        @SerializedName("updateMessage")
        private final String updateMessage;
        @SerializedName("installFiles")
        private final List<InstallFile> installFiles;

        public ApkData(String startPackageName, String appName, String versionName, String updateMessage, List<InstallFile> installFiles) {
            this.startPackageName = startPackageName;
            this.appName = appName;
            this.versionName = versionName;
            this.updateMessage = updateMessage;
            this.installFiles = installFiles;
        }

        public final String getStartPackageName() {
            return this.startPackageName;
        }

        public final String getAppName() {
            return this.appName;
        }

        public final String getVersionName() {
            return this.versionName;
        }

        public final String getUpdateMessage() {
            return this.updateMessage;
        }

        public final List<InstallFile> getInstallFiles() {
            return this.installFiles;
        }
    }

    public static final class InstallFile {
        @SerializedName("packageName")
        private final String packageName;
        @SerializedName("versionCode")
        private final int versionCode;
        @SerializedName("downUrl")
        private final String downUrl;
        @SerializedName("marketUri")
        private final String marketUri;

        public InstallFile(String packageName, int versionCode, String downUrl, String marketUri) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.downUrl = downUrl;
            this.marketUri = marketUri;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final int getVersionCode() {
            return this.versionCode;
        }

        public final String getDownUrl() {
            return this.downUrl;
        }

        public final String getMarketUri() {
            return this.marketUri;
        }
    }
}
