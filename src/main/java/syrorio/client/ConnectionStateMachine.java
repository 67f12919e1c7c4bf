/*
 * Tracks the lifecycle of one named connection and lets each state change happen only along fixed
 * edges. DEFAULT_STATE goes to IDLE, IDLE to CONNECTING or RECONNECTING, those to CONNECTED, and
 * RECONNECTING also to RECONNECTED. Any connecting or connected state may go to DISCONNECTING,
 * then DISCONNECTED, and IDLE or DISCONNECTED go back to DEFAULT_STATE. The public verbs all
 * funnel into setState, which checks the edge, stores the new state and notifies the PairListener
 * given at construction.
 */
package syrorio.client;

import app.listener.PairListener;
import logging.Logger2;
import syrorio.bridge.ConnectionState;

class ConnectionStateMachine {
    private final String name;
    private final PairListener listener;
    /**
     * Volatile so the is and canBecome checks can read it without taking the lock that setState
     * uses for writes.
     */
    private volatile ConnectionState state = ConnectionState.DEFAULT_STATE;

    ConnectionStateMachine(String name, PairListener listener) {
        this.name = name;
        this.listener = listener;
    }

    boolean canBecomeConnected() {
        return isConnecting() || isReconnecting();
    }

    boolean canBecomeConnecting() {
        return isIdle();
    }

    boolean canBecomeDefault() {
        return isIdle() || isDisconnected();
    }

    boolean canBecomeDisconnected() {
        return isDisconnecting();
    }

    boolean canBeginDisconnect() {
        return isConnecting() || isConnected()
                || isReconnecting() || isReconnected();
    }

    boolean canBecomeIdle() {
        return isDefaultState();
    }

    boolean canBecomeReconnected() {
        return isReconnecting();
    }

    boolean canBecomeReconnecting() {
        return isIdle();
    }

    /**
     * Maps a target state to the guard for entering it; a target not listed in the switch is
     * always refused.
     */
    private boolean canTransitionTo(ConnectionState nextState) {
        switch (nextState) {
            default:
                return false;
            case DISCONNECTED:
                return canBecomeDisconnected();
            case IDLE:
                return canBecomeIdle();
            case DISCONNECTING:
                return canBeginDisconnect();
            case RECONNECTED:
                return canBecomeReconnected();
            case RECONNECTING:
                return canBecomeReconnecting();
            case CONNECTED:
                return canBecomeConnected();
            case CONNECTING:
                return canBecomeConnecting();
            case DEFAULT_STATE:
                return canBecomeDefault();
        }
    }

    boolean connect() {
        return setState(ConnectionState.CONNECTED);
    }

    boolean startConnecting() {
        return setState(ConnectionState.CONNECTING);
    }

    boolean release() {
        return setState(ConnectionState.DEFAULT_STATE);
    }

    boolean markDisconnected() {
        return setState(ConnectionState.DISCONNECTED);
    }

    boolean startDisconnecting() {
        return setState(ConnectionState.DISCONNECTING);
    }

    boolean makeIdle() {
        return setState(ConnectionState.IDLE);
    }

    boolean startReconnecting() {
        return setState(ConnectionState.RECONNECTING);
    }

    /**
     * Returns true only when the state really changes. Asking for the current state is refused
     * with a warning, and so is a target whose guard fails, e.g. startConnecting from CONNECTED.
     * The check and the write happen under one lock, so a guard that callers checked earlier is
     * tested again here.
     */
    private boolean setState(ConnectionState nextState) {
        ConnectionState oldState;
        synchronized (this) {
            synchronized (this) {
                if (state != nextState) {
                    if (!canTransitionTo(nextState)) {
                        Logger2.warn(name + " connection couldn't be changed state :: " + state.name() + " -> " + nextState.name());
                        return false;
                    }
                    oldState = state;
                    state = nextState;
                    Logger2.debug(name + " connection state is changed :: " + oldState + " -> " + state);
                    // The listener runs while the lock is still held, so it sees the old and new
                    // states in the order they were set.
                    listener.onStateChanged(oldState, nextState);
                    return true;
                }
                // Reached only when nextState already equals state; the call still returns false.
                Logger2.warn(name + " connection state is already " + state.name());
            }
            return false;
        }
    }

    ConnectionState getState() {
        return state;
    }

    boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    boolean isConnecting() {
        return state == ConnectionState.CONNECTING;
    }

    boolean isDefaultState() {
        return state == ConnectionState.DEFAULT_STATE;
    }

    boolean isDisconnected() {
        return state == ConnectionState.DISCONNECTED;
    }

    boolean isDisconnecting() {
        return state == ConnectionState.DISCONNECTING;
    }

    boolean isIdle() {
        return state == ConnectionState.IDLE;
    }

    boolean isReconnected() {
        return state == ConnectionState.RECONNECTED;
    }

    boolean isReconnecting() {
        return state == ConnectionState.RECONNECTING;
    }
}
