/*
 * Value type for screen points as ratios; the operators return new instances for vector-style
 * arithmetic, e.g. (0.5, 0.5) - (0.25, 0.0) = (0.25, 0.5).
 */
package com.raltetix.remotecall.rtc.host.pns.data

/**
 * Point on Screen expressed as x and y ratios
 */
data class ScreenPosition(
    val xRatio: Float,
    val yRatio: Float
) {
    operator fun minus(r: ScreenPosition) = ScreenPosition(
        xRatio - r.xRatio,
        yRatio - r.yRatio
    )

    operator fun plus(r: ScreenPosition) = ScreenPosition(
        xRatio + r.xRatio,
        yRatio + r.yRatio
    )

    /**
     * No clamping is done, so results may leave the 0 to 1 range.
     */
    operator fun times(x: Float) = ScreenPosition(
        xRatio * x,
        yRatio * x
    )
}
