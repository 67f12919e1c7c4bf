package app.selvotix.model

/**
 * The AR scene as the AR screen, the engine and the agent's AR commands share it: the scene's layers
 * and objects, projection, lighting, camera (ArScene), plus the drawing switch of the current frame.
 * isReady (ArScene) marks the session as held (paused, no frames processed).
 */
class ArFrameState : ArScene() {
    /** A feature of the frame that can be turned on and off. */
    class Switch(@Volatile var on: Boolean) {
        fun setEnabled(enabled: Boolean) {
            on = enabled
        }

        fun setVisible(visible: Boolean) {
            on = visible
        }
    }

    private val drawing = Switch(true)

    fun drawingController(): Switch = drawing

    /** The view the scene is drawn in (its projection's size). */
    val viewSize: ProjectionState get() = projection

    fun setLayers(layers: Set<ArObjectGroup>) {
        groups = layers
    }

    fun objects(): Set<ArObject> = arObjects
}
