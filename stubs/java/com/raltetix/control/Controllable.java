// Stand-in for the maker's control SDK type com.raltetix.control.Controllable (the SDK is not served
// by any registry). Written from the app's callers; only the members they call.
package com.raltetix.control;

import android.app.Activity;

import com.raltetix.control.callback.PermissionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A way of controlling this device (input injection) for the remote agent. */
public interface Controllable {
    /** Which kind of control this is; its alias is sent to the agent in join/welcome. */
    ControllableType getType();

    /** True when this controllable can really drive the device. */
    boolean isControllable();

    /** Asks for what this kind of control needs; the answer goes to callback (code 100 = granted). */
    void requestPermission(Activity activity, String licenseKey, PermissionCallback callback);

    /** Hands every control error to observer, then returns once there is nothing more to observe. */
    void observeError(Function1<? super Throwable, Unit> observer);

    /** The agent's pointer on the device's screen: a MotionEvent action (down, move, up) at the screen point (x, y). */
    void injectPointer(int action, int x, int y);

    /** The agent's typed characters, into what has the device's focus. */
    void injectText(String text);
}
