/*
 * Passes each debug message to Logger2.d and each error message to Logger2.error unchanged, with
 * no formatting or filtering of its own.
 */
package app.logging;

import logging.Logger2;

public final class LogcatSink implements LogSink {
    @Override // app.logging.LogSink
    public void debug(String message) {
        Logger2.d(message);
    }

    @Override // app.logging.LogSink
    public void error(String message) {
        Logger2.error(message);
    }
}
