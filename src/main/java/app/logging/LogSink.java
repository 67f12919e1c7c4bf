/*
 * Contract for sinks that accept debug and error text messages.
 */
package app.logging;

public interface LogSink {
    void debug(String message);

    void error(String message);
}
