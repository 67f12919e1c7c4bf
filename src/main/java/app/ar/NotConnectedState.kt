package app.ar

import org.webrtc.PeerConnection.IceConnectionState

internal object NotConnectedState : (IceConnectionState) -> Boolean {
    /**
     * Only CONNECTED gives false, so COMPLETED, CHECKING and DISCONNECTED all give true.
     */
    override fun invoke(it: IceConnectionState): Boolean = it != IceConnectionState.CONNECTED
}
