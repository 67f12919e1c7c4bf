package packageinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed version code of a package; -1 when the package is not installed.
 */
public final class PackageVersions {
    public static final PackageVersions INSTANCE = new PackageVersions();

    private PackageVersions() {
    }

    @SuppressWarnings("deprecation")
    public final int getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
