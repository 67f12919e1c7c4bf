/*
 * Predicate that is true for every ICE connection state except FAILED; for example, CHECKING gives
 * true.
 */
package app.ar

import org.webrtc.PeerConnection.IceConnectionState

internal object NotFailedState : (IceConnectionState) -> Boolean {
    override fun invoke(it: IceConnectionState): Boolean = it != IceConnectionState.FAILED
}
