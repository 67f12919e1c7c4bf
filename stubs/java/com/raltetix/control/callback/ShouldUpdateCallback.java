// Stand-in for the control SDK callback com.raltetix.control.callback.ShouldUpdateCallback (SDK not
// served by any registry).
package com.raltetix.control.callback;

public interface ShouldUpdateCallback {
    /** hasNew: an update of the control component should be installed. */
    void onUpdateStatus(boolean hasNew);
}
