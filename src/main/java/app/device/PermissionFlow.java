package app.device;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * MIUI permission flow: when the checker reports the permission missing, request() opens MIUI's
 * permission editor for this app; start() then reports the checker's answer to onGranted or
 * onDenied.
 */
public final class PermissionFlow {
    private final PermissionChecker checker;
    private final Function0<Unit> onGranted;
    private final Function0<Unit> onDenied;
    private Context context;

    public PermissionFlow(PermissionChecker checker, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        this.checker = checker;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    public final void prepare(Context context) {
        this.context = context;
    }

    public final void request(Context context, int requestCode) {
        if (checker.isGranted()) {
            return;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void start() {
        if (checker.isGranted()) {
            onGranted.invoke();
        } else {
            onDenied.invoke();
        }
    }
}
