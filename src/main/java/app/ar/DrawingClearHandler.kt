package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory

/**
 * Lambda that toggles [SupportSession].drawingView enabled state and
 * clears drawing on the host via signaling channel when WebRTC is connected.
 */
private class DrawingClearHandler(private val session: SupportSession) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        session.drawingView.setEnabled(it)
        // The clear request is only sent while WebRTC is connected; the enabled state changes
        // either way.
        if (session.isWebRtcConnected) {
            session.signaling.sendData(PnsDataFactory.clearDrawingObjectForSelf(session.selfId))
        }
    }
}
