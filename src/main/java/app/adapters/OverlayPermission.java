/*
 * Answers whether this app may draw over other apps and builds the settings Intent used to grant
 * that. Each PackageManager call is chosen by SDK_INT. Below 33 the int-flag overloads are used,
 * and from 33 the PackageInfoFlags and ResolveInfoFlags ones. Below 23 the check uses the manifest
 * and the intent lookup always throws. The inner resolver classes reach the PackageManager through
 * packageManagerOf.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OverlayPermission {
    private final Context context;

    public OverlayPermission(Context applicationContext) {
        this.context = applicationContext;
    }

    public static final PackageManager packageManagerOf(OverlayPermission overlayPermission) {
        return overlayPermission.getPackageManager();
    }

    private final PackageInfo getPackageInfoForPermissions() {
        try {
            PackageInfo packageInfo;

            if (Build.VERSION.SDK_INT < 33) {
                packageInfo = getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_PERMISSIONS);
            } else {
                packageInfo = getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            // rethrowUnchecked never returns; the throw keyword only gives the compiler a path
            // that ends here, and NameNotFoundException escapes unwrapped.
            throw rethrowUnchecked(e);
        }
    }

    private final PackageManager getPackageManager() {
        return this.context.getPackageManager();
    }

    /**
     * The returned function yields null when no activity handles an intent, and
     * getOverlayPermissionIntent relies on that null to pick its intent.
     */
    private final Function1<Intent, ResolveInfo> createResolveFunction() {
        if (Build.VERSION.SDK_INT < 33) {
            return new ResolveWithLegacyFlags();
        }
        return new ResolveWithFlags();
    }

    private final Intent createOverlayIntent() {
        return new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
    }

    private final Intent createOverlayIntentForPackage() {
        // Adds a Uri of the form package:<this app's package name>.
        return new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.context.getPackageName()));
    }

    public final Intent getOverlayPermissionIntent() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 23) {
            Function1<Intent, ResolveInfo> createResolveFunction = createResolveFunction();
            // Tries the package-specific intent first and falls back to the plain one. A fresh
            // Intent is built for the return value, not the one that was resolved.
            if (createResolveFunction.invoke(createOverlayIntentForPackage()) != null) {
                return createOverlayIntentForPackage();
            }
            if (createResolveFunction.invoke(createOverlayIntent()) != null) {
                return createOverlayIntent();
            }
            // Thrown when neither intent resolves, and always when SDK_INT is below 23, with the
            // SDK level in the message.
            throw new RuntimeException("Not found DrawOverlays settings Intent for OS " + i);
        }
        throw new RuntimeException("Not found DrawOverlays settings Intent for OS " + i);
    }

    public final boolean isAndroidROrNewer() {
        return 30 <= Build.VERSION.SDK_INT;
    }

    public final boolean hasOverlayPermissionInManifest() {
        String[] requestedPermissions = getPackageInfoForPermissions().requestedPermissions;
        // Compares each requested permission name exactly, and the first match ends the loop.
        for (String permission : requestedPermissions) {
            if (Intrinsics.areEqual((Object) permission, (Object) "android.permission.SYSTEM_ALERT_WINDOW")) {
                return true;
            }
        }
        return false;
    }

    public final boolean canDrawOverlays() {
        // Below 23 only the manifest declaration decides; from 23, Settings.canDrawOverlays
        // decides.
        if (Build.VERSION.SDK_INT < 23) {
            return hasOverlayPermissionInManifest();
        }
        return Settings.canDrawOverlays(this.context);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original exception object is thrown as is.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    final class ResolveWithFlags extends Lambda<ResolveInfo> implements Function1<Intent, ResolveInfo> {
        ResolveWithFlags() {
            super(1);
        }

        @Override
        public final ResolveInfo invoke(Intent intent) {
            return OverlayPermission.packageManagerOf(OverlayPermission.this).resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0L));
        }
    }

    final class ResolveWithLegacyFlags extends Lambda<ResolveInfo> implements Function1<Intent, ResolveInfo> {
        ResolveWithLegacyFlags() {
            super(1);
        }

        @Override
        public final ResolveInfo invoke(Intent intent) {
            return OverlayPermission.packageManagerOf(OverlayPermission.this).resolveActivity(intent, 0);
        }
    }
}
