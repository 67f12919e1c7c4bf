package app.ar

import logging.Logger2

/** Lambda that logs throwables via Logger2. */
private object ErrorLogger : (Throwable) -> Unit {
    /**
     * Only logs; the throwable is not rethrown, so callers continue normally.
     */
    override fun invoke(t: Throwable) {
        Logger2.e(t)
    }
}
