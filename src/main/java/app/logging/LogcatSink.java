package app.logging;

import app.log.LogWriter;

/**
 * Each severity goes to its own LogWriter call, with no filtering.
 */
public final class LogcatSink implements LogSink {
    @Override // app.logging.LogSink
    public void debug(String message) {
        LogWriter.d(message);
    }

    @Override // app.logging.LogSink
    public void error(String message) {
        LogWriter.error(message);
    }
}
