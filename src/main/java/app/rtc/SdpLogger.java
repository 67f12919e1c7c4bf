/*
 * Logs each SdpObserver callback through Logger2.d, prefixing each message with the connectionType
 * label. It takes no other action on success or failure.
 */
package app.rtc;

import logging.Logger2;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class SdpLogger implements SdpObserver {

    /**
     * Used only as a text prefix; a null value prints as "null" through string concatenation.
     */
    private final String connectionType;

    public SdpLogger(String connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public void onCreateFailure(String error) {
        Logger2.d(connectionType + " SdpObserver::onCreateFailure " + error);
    }

    @Override
    public void onCreateSuccess(SessionDescription desc) {
        Logger2.d(connectionType + " SdpObserver::onCreateSuccess " + desc);
    }

    @Override
    public void onSetFailure(String error) {
        Logger2.d(connectionType + " SdpObserver::onSetFailure " + error);

    }

    @Override
    public void onSetSuccess() {
        Logger2.d(connectionType + " SdpObserver::onSetSuccess");

    }
}
