package app.ar

import app.protocol.CameraNavigation
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** Maps an incoming PnsData to the matching CameraNavigation by messageId. */
private object MessageIdMapper : (PnsData<*>) -> CameraNavigation {
    /**
     * Only messageId is consulted; the rest of the message is ignored.
     */
    override fun invoke(data: PnsData<*>): CameraNavigation =
        CameraNavigation.factory.fromValue(data.messageId)
}
