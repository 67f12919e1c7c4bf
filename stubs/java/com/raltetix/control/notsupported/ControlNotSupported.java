// Stand-in for the control SDK class com.raltetix.control.notsupported.ControlNotSupported (SDK not
// served by any registry): the controllable of a device that has no control SDK, as this one.
package com.raltetix.control.notsupported;

import android.app.Activity;

import com.raltetix.control.Controllable;
import com.raltetix.control.ControllableType;
import com.raltetix.control.callback.PermissionCallback;
import com.raltetix.control.data.ControlResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * No control: the session runs without it (screen sharing, chat...). There is nothing to ask for,
 * so a permission request is answered as granted at once; the device stays not controllable.
 */
public final class ControlNotSupported implements Controllable {
    @Override
    public ControllableType getType() {
        return ControllableType.NotSupported;
    }

    @Override
    public boolean isControllable() {
        return false;
    }

    @Override
    public void requestPermission(Activity activity, String licenseKey, PermissionCallback callback) {
        callback.onPermissionResult(new ControlResult(ControlResult.GRANTED));
    }

    /** No control channel, so no error can come: returns at once. */
    @Override
    public void observeError(Function1<? super Throwable, Unit> observer) {
    }

    /** Not controllable: the agent's input goes nowhere. */
    @Override
    public void injectPointer(int action, int x, int y) {
    }

    @Override
    public void injectText(String text) {
    }
}
