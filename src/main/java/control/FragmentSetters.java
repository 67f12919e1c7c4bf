/*
 * Static setters that write dependencies straight into fields of a GetPermissionsFragment, one
 * field per method. They do no checks, so a null argument is stored as is, and calling a setter
 * again overwrites the earlier value. Each setter assigns the field that its parameter is named
 * after.
 */
package control;

import app.adapters.OverlayPermission;

import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

import app.remote.PreferenceStore;

public final class FragmentSetters {
    public static void setPermissionHandler(GetPermissionsFragment instance, PermissionController controlPermission) {
        instance.controlPermission = controlPermission;
    }

    public static void setDialogCallback(GetPermissionsFragment instance, ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> dialogNetworkDisconnection) {
        instance.dialogNetworkDisconnection = dialogNetworkDisconnection;
    }

    public static void setControllableSource(GetPermissionsFragment instance, OverlayPermission drawOverlaysPermission) {
        instance.drawOverlaysPermission = drawOverlaysPermission;
    }

    public static void setEventSink(GetPermissionsFragment instance, DrawOverlaysPermissionDialog drawOverlaysPermissionDialog) {
        instance.drawOverlaysPermissionDialog = drawOverlaysPermissionDialog;
    }

    public static void setViewModel(GetPermissionsFragment instance, PreferenceStore settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
