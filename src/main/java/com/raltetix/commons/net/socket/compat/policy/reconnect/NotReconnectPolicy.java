/*
 * A reconnect policy that never reconnects: tryConnect ignores the Startable and returns false,
 * isConnecting is always false, and stop does nothing.
 */
package com.raltetix.commons.net.socket.compat.policy.reconnect;

import app.callback.Startable;

public final class NotReconnectPolicy implements ReConnectPolicy {
    @Override
    public boolean tryConnect(Startable reConnectable) {
        // Default - noop
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void stop() {
    }
}
