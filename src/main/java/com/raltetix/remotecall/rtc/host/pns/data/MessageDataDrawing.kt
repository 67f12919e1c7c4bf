/*
 * Describes a drawing message made of optional stroke settings plus a list of points, defaulting
 * to a red free line of thickness 3. DrawInfo keeps the color as a protocol index and turns it
 * into an Android color int only when colorValue is read.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import android.graphics.Color

import app.ar.PointRatio

data class MessageDataDrawing(
    val drawInfo: DrawInfo? = null,
    val points: List<PointRatio> = emptyList()
) : BaseMessage() {

    data class DrawInfo(
        val type: Int = Type.FreeLine,
        private val color: Int = ProtocolColor.Red_d0021b,
        val thickness: Int = 3,
    ) {
        /**
         * Maps each protocol index to its fixed hex string, for example 3 to "#3e83ff". An index
         * outside 0 to 4 throws here, on read, not when the object is built.
         */
        val colorValue: Int get() = Color.parseColor(when (color) {
            ProtocolColor.Red_d0021b -> "#d0021b"
            ProtocolColor.Yellow_f5a623 -> "#f5a623"
            ProtocolColor.Green_18cc00 -> "#18cc00"
            ProtocolColor.Blue_3e83ff -> "#3e83ff"
            ProtocolColor.Black_000000 -> "#000000"
            else -> throw RuntimeException("Unidentified color index: $color")
        })

        object Type {
            const val FreeLine = 0
            const val Arrow = 1
            const val Line = 2
            const val Rectangle = 3
            const val Ellipse = 4
        }

        object ProtocolColor {
            const val Red_d0021b = 0
            const val Yellow_f5a623 = 1
            const val Green_18cc00 = 2
            const val Blue_3e83ff = 3
            const val Black_000000 = 4
        }

        companion object {
            fun initial(): DrawInfo {
                return DrawInfo()
            }
        }
    }
}
