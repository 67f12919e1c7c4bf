package app.ar

import org.webrtc.PeerConnection.IceConnectionState

internal object NotConnectedState : (IceConnectionState) -> Boolean {
    /**
     * Only CONNECTED and COMPLETED give false, so CHECKING and DISCONNECTED give true.
     */
    override fun invoke(it: IceConnectionState): Boolean =
        it != IceConnectionState.CONNECTED && it != IceConnectionState.COMPLETED
}
