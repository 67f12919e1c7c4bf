/*
 * Receives the listener that a policy notifies once its disconnect condition holds.
 */
package com.raltetix.commons.net.socket.compat.policy.disconnect;

import com.raltetix.commons.net.socket.compat.policy.OnDisconnectListener;

public interface DisconnectPolicy {
    void setDisconnectListener(OnDisconnectListener disconnectListener);
}
