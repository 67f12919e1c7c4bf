/*
 * Callback told of a connection-state change, receiving both the previous and the new state.
 */
package app.listener;

import syrorio.bridge.ConnectionState;

public interface PairListener {
    void onStateChanged(ConnectionState previous, ConnectionState current);
}
