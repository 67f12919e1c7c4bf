package app.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * Checks MIUI's extra permission "display pop-up windows while running in the background"
 * (app op 10021). Where the op cannot be read it counts as granted.
 */
public final class PermissionChecker {
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean isGranted() {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOp.invoke(manager, OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(), context.getPackageName());
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
