package app.ar;

import java.util.concurrent.TimeUnit;

/**
 * Clock of the running support session, as shown on the status screen.
 */
public interface SessionActionHandler {
    long getElapsedTime(TimeUnit unit);
}
