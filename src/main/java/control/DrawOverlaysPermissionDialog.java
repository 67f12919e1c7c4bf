package control;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.raltetix.remotecall.rtc.host.R;

import javax.inject.Inject;

import app.adapters.OverlayPermission;
import io.reactivex.rxjava3.core.Completable;

/**
 * Asks the user to allow "display over other apps" (before Android R, GetPermissionsFragment).
 * Completes at once when the permission is already there; otherwise shows a dialog whose button
 * opens the system setting, and completes when the dialog is closed.
 */
public final class DrawOverlaysPermissionDialog {
    private final OverlayPermission permission;

    @Inject
    public DrawOverlaysPermissionDialog(OverlayPermission permission) {
        this.permission = permission;
    }

    public Completable show(Activity activity) {
        return Completable.create(emitter -> {
            if (permission.canDrawOverlays()) {
                emitter.onComplete();
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.app_drawing_on_other_app)
                    .setMessage(R.string.permissions_details2)
                    .setCancelable(false)
                    .setPositiveButton(R.string.set_permission, (d, which) ->
                            activity.startActivity(permission.getOverlayPermissionIntent()))
                    .setOnDismissListener(d -> emitter.onComplete())
                    .show();
            emitter.setCancellable(dialog::dismiss);
        });
    }
}
