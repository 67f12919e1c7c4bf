package app.ar

import app.protocol.CameraNavigation

/**
 * Lambda — propagates a CameraNavigation result via inner callback.
 */
private class ResultForwarder(
    private val callback: (CameraNavigation) -> Unit
) : (CameraNavigation) -> Unit {
    /**
     * Forwards each result unchanged, once per invocation, to the wrapped callback.
     */
    override fun invoke(result: CameraNavigation) {
        callback(result)
    }
}
