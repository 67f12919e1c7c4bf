/*
 * Reports whether a connection is available and whether it is running.
 */
package app.remote;

public interface ConnectionState {

  boolean isAvailable();

  boolean isRunning();
}
