// Stand-in for the control SDK callback com.raltetix.control.callback.UpdateCallback (SDK not served
// by any registry). The app treats 105 and 106 as "control component ready", every other code as failure.
package com.raltetix.control.callback;

public interface UpdateCallback {
    int UPDATE_INSTALLED = 105;
    int UPDATE_NOT_NEEDED = 106;
    int UPDATE_FAILED = 107;

    void onUpdate(int code);
}
