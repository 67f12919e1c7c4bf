/*
 * Lets callers block until a connection outcome arrives or poll for completion.
 */
package com.raltetix.commons.net.socket.compat.policy.connect;

public interface ConnectPolicy {
    boolean await() throws InterruptedException;

    boolean isCompleted();
}
