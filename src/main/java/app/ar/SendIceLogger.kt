/*
 * Writes a fixed debug line for each outgoing ICE candidate; the candidate's content is not
 * logged.
 */
package app.ar

import logging.Logger2
import org.webrtc.IceCandidate

internal object SendIceLogger : (IceCandidate) -> Unit {
    override fun invoke(candidate: IceCandidate) = logSendIce(candidate)

    fun logSendIce(candidate: IceCandidate) {
        Logger2.logD("send ice...")
    }
}
