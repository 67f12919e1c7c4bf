/*
 * Builds a status message from a StatusData snapshot: a list of monitors plus a set of session and
 * mobile flags. The companion create methods turn StatusData booleans into integer protocol values
 * through SwitchState or TriState, so no field here holds a Boolean.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import app.protocol.StatusData
import app.protocol.SwitchState
import app.protocol.TriState

data class MessageDataStatus(
    val monitors: List<Monitor>,
    val status: Status,
) : BaseMessage() {
    data class Monitor(
        val index: Int,
        val left: Int,
        val top: Int,
        val width: Int,
        val height: Int,
        val selected: Int,
    ) {
        companion object {
            /**
             * Yields one monitor at origin 0,0 with index 0, sized by StatusData width and height
             * and marked selected.
             */
            fun create(data: StatusData): Monitor {
                return Monitor(0, 0, 0, data.width, data.height, SwitchState.True.value)
            }
        }
    }

    data class Status(
        val pause: Int,
        val draw: Int,
        val control: Int,
        val voiceChat: Int,
        val laserPointer: Int,
        val viewerReconnect: Int,
        val hostReconnect: Int,
        val mobile: Mobile
    ) {
        /**
         * Most fields come from TriState conversions in create; mobileMode is 1 or 0 from vpMode,
         * and ar is copied unchanged.
         */
        data class Mobile(
            val flash: Int,
            val frontCamera: Int,
            val backCamera: Int,
            val mobileMode: Int,
            val ar: Int
        )

        companion object {
            /**
             * Pause, draw and both reconnect flags go through SwitchState, while control, voice
             * chat and laser pointer use TriState, so their integer encodings may differ.
             */
            fun create(data: StatusData): Status {
                return Status(
                    SwitchState.factory.fromBoolean(data.paused),
                    SwitchState.factory.fromBoolean(data.drawingMode),
                    TriState.factory.fromBoolean(data.controlMode),
                    TriState.factory.fromBoolean(data.voiceChat),
                    TriState.factory.fromBoolean(data.laserPointerMode),
                    SwitchState.factory.fromBoolean(data.viewerReconnect),
                    SwitchState.factory.fromBoolean(data.hostReconnect),
                    Mobile(
                        TriState.factory.fromBoolean(data.flashOn),
                        TriState.factory.fromBoolean(data.frontCameraOn),
                        TriState.factory.fromBoolean(data.backCameraOn),
                        if (data.vpMode) 1 else 0,
                        data.ar
                    )
                )
            }
        }
    }
}
