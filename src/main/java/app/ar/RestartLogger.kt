/*
 * Writes the fixed text RESTART to the default app log each time it is invoked.
 */
package app.ar

import app.logging.AppLogger

internal object RestartLogger : () -> Unit {
    override fun invoke() = logRestart()

    fun logRestart() {
        AppLogger.INSTANCE.logDefault("RESTART")
    }
}
