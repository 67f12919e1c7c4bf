package app.ar

import logging.Logger2

/** Lambda that logs showResult errors. */
private object ShowResultErrorHandler : (Throwable) -> Unit {
    /**
     * Logs a tagged message and the throwable; nothing is rethrown.
     */
    override fun invoke(t: Throwable) {
        Logger2.logMessage("### error on showResult $t")
        Logger2.e(t)
    }
}
