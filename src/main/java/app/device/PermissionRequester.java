/*
 * Runs a permission request flow only when MiuiDetector reports the property, otherwise grants at
 * once. Calls are serialised on this object, so the check and the flow setup never overlap.
 */
package app.device;

import android.content.Context;

import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
    public final void requestPermission(Context context, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        synchronized (this) {
            if (MiuiDetector.INSTANCE.isMiui()) {
                // The flow is prepared, requested with code 0, then started, in that order. An
                // exception is only logged, and this method then calls neither callback itself.
                try {
                    PermissionChecker permissionChecker = new PermissionChecker(context);
                    PermissionFlow startPermissionFlow = new PermissionFlow(permissionChecker, onGranted, onDenied);
                    startPermissionFlow.prepare(context);
                    startPermissionFlow.request(context, 0);
                    startPermissionFlow.start();
                } catch (Exception ex) {
                    Logger2.log(ex.getMessage());
                }
                Unit unit = Unit.INSTANCE;
            } else {
                // Without that property no request is made, and onGranted runs immediately while
                // the lock is still held.
                onGranted.invoke();
            }
        }
    }
}
