package app.listener;

import syrorio.bridge.ConnectionState;

public interface PairListener {
    /**
     * Receives both the state being left and the state entered.
     */
    void onConnectionChanged(ConnectionState previous, ConnectionState current);
}
