/*
 * Static setters that assign SplashFragment's two dialog handler fields, so code outside the
 * fragment can supply them; each call overwrites the handler set before.
 */
package app.splash;

import ui.dialog.DialogRequest;
import ui.dialog.RequestHandler;
import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

public final class SplashFragmentInjector {
    public static void setDialogNetworkDisconnection(SplashFragment splashFragment, ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> resultHandler) {
        splashFragment.dialogNetworkDisconnection = resultHandler;
    }

    public static void setDialogWarningWifi(SplashFragment splashFragment, RequestHandler<DialogRequest.ContextRequest> requestHandler) {
        splashFragment.dialogWarningWifi = requestHandler;
    }
}
