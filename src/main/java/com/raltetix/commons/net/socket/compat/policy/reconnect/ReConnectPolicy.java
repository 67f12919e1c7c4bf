/*
 * Contract for attempting, tracking and stopping reconnection of a Startable target.
 */
package com.raltetix.commons.net.socket.compat.policy.reconnect;

import app.callback.Startable;

public interface ReConnectPolicy {
    boolean tryConnect(Startable reConnectable);

    boolean isConnecting();

    void stop();
}
