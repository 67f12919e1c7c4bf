package appinfo;

import android.content.Context;

/**
 * Names the package whose signing certificate identifies this build to the update server: the
 * app's own package.
 */
public final class SettingsPackageResolver {
    public static final SettingsPackageResolver INSTANCE = new SettingsPackageResolver();

    private SettingsPackageResolver() {
    }

    public final String getSettingsPackageName(Context context) {
        return context.getPackageName();
    }
}
