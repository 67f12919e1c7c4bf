// Stand-in for com.raltetix.android.plugin.library.PackageUtil of the maker's plugin library (not
// served by any registry). Only what the app calls.
package com.raltetix.android.plugin.library;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtil {
    public static final PackageUtil INSTANCE = new PackageUtil();
    static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private PackageUtil() {
    }

    /** True when the Play Store app is installed on this device. */
    public static boolean hasPlayStore(Context context) {
        return isInstalled(context, PLAY_STORE_PACKAGE);
    }

    static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
