/*
 * Stand-in for the system's screen-capture consent (the MediaProjection permission dialog and the media projection
 * service behind it), which the host here does not have: when the user allows the capture, the result intent carries
 * a projection token (EXTRA_MEDIA_PROJECTION) as on a device, so MediaProjectionManager.getMediaProjection gives a
 * real MediaProjection; its virtual displays are then made by Robolectric's display manager. The token is valid until
 * stopped; stop() tells the projection's callbacks, as the service does.
 */
package stubs.android;

import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ScreenCaptureConsent {
    private static final String EXTRA_MEDIA_PROJECTION = "android.media.projection.extra.EXTRA_MEDIA_PROJECTION";

    private ScreenCaptureConsent() {
    }

    /** The result data of an allowed capture prompt. */
    public static Intent allowed() {
        Intent data = new Intent();
        data.putExtra(EXTRA_MEDIA_PROJECTION, new Token());
        return data;
    }

    private static final class Token extends Binder {
        private final List<IMediaProjectionCallback> callbacks = new ArrayList<>();
        private boolean valid = true;
        private int taskId = -1;
        private Object launchCookie;
        private final IInterface projection = (IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return this;
                        case "start":
                        case "registerCallback":
                            synchronized (callbacks) {
                                callbacks.add((IMediaProjectionCallback) args[0]);
                            }
                            return null;
                        case "unregisterCallback":
                            synchronized (callbacks) {
                                callbacks.remove(args[0]);
                            }
                            return null;
                        case "stop": stop(); return null;
                        case "canProjectVideo": return true;
                        case "canProjectAudio":
                        case "canProjectSecureVideo": return false;
                        case "applyVirtualDisplayFlags": return args[0];
                        case "isValid": return valid;
                        case "getTaskId": return taskId;
                        case "setTaskId": taskId = (Integer) args[0]; return null;
                        case "getLaunchCookie": return launchCookie;
                        case "setLaunchCookie": launchCookie = args[0]; return null;
                        case "notifyVirtualDisplayCreated": return null;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "IMediaProjection(stand-in)";
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });

        Token() {
            attachInterface(projection, "android.media.projection.IMediaProjection");
        }

        private void stop() throws RemoteException {
            List<IMediaProjectionCallback> toTell;
            synchronized (callbacks) {
                valid = false;
                toTell = new ArrayList<>(callbacks);
            }
            for (IMediaProjectionCallback c : toTell) c.onStop();
        }
    }
}
