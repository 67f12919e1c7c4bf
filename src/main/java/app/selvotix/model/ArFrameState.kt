package app.selvotix.model

import app.ar2.FloatRingBuffer

/**
 * What the AR screen and the engine share about the current AR frame: whether the session is held
 * (isReady: paused, no frames processed), whether drawing is on, the point-cloud guide and the
 * selected group (its ring buffer fills as the engine finds feature points).
 */
class ArFrameState {
    @Volatile
    var isReady = false

    /** A feature of the frame that can be turned on and off. */
    class Switch(@Volatile var on: Boolean) {
        fun setEnabled(enabled: Boolean) {
            on = enabled
        }

        fun setVisible(visible: Boolean) {
            on = visible
        }
    }

    /** The selected group: on/off and the buffer its values go into. */
    class Group {
        @Volatile
        var on = true
        private var values = FloatRingBuffer(100)

        fun setEnabled(enabled: Boolean) {
            on = enabled
        }

        fun setBuffer(buffer: FloatRingBuffer) {
            values = buffer
        }

        fun buffer(): FloatRingBuffer = values
    }

    private val drawing = Switch(true)
    val pointCloudState = Switch(false)
    val selectedGroup = Group()

    fun drawingController(): Switch = drawing
}
