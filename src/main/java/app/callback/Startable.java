/*
 * Contract for an object that can be started and can report whether it is running.
 */
package app.callback;

public interface Startable {

    void start();

    boolean isRunning();
}
