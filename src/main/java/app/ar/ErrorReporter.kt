package app.ar

import app.logging.AppLogger
import logging.Logger2

/** Lambda — reports error to AppLogger and Logger2. */
private object ErrorReporter : (Throwable) -> Unit {
    /**
     * Writes to both loggers; the throwable is not rethrown afterwards.
     */
    override fun invoke(t: Throwable) {
        AppLogger.INSTANCE.logDefault("오류. $t")
        Logger2.e(t)
    }
}
