package app.ar

/**
 * Lambda that forwards clipboard data to [SupportSession].onHostClipboardData.
 */
private class ClipboardDataHandler(private val session: SupportSession) : (String) -> Unit {
    /**
     * Passes the host's clipboard text on unchanged; empty strings are forwarded too.
     */
    override fun invoke(it: String) {
        session.onHostClipboardData(it)
    }
}
