package app.ar

/**
 * Lambda that notifies [SupportSession] that host has exited drawing mode.
 */
private class DrawingModeExitHandler(private val session: SupportSession) : () -> Unit {
    /**
     * Each call notifies the session; repeated calls repeat the notification.
     */
    override fun invoke() {
        session.onHostExitDrawingMode()
    }
}
