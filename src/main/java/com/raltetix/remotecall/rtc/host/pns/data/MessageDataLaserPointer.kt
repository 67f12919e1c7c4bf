/*
 * Laser-pointer message whose payload is a PointRatio that also reports whether the left button is
 * pressed.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import app.ar.PointRatio
import app.protocol.SwitchState

data class MessageDataLaserPointer(
    val laserPointer: Data
) : BaseMessage() {
    data class Data(
        private val leftButtonDown: Int,
    ) : PointRatio() {
        /**
         * True only when the raw leftButtonDown value maps to SwitchState.True; any other value
         * gives false.
         */
        fun isDown(): Boolean {
            return SwitchState.factory.fromValue(leftButtonDown) == SwitchState.True
        }
    }
}
