// Stand-in for the control SDK callback com.raltetix.control.callback.PermissionCallback (SDK not
// served by any registry).
package com.raltetix.control.callback;

import com.raltetix.control.data.ControlResult;

public interface PermissionCallback {
    void onPermissionResult(ControlResult result);
}
