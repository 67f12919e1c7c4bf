package app.logging;

/**
 * Debug helper handed to the PIN screen's view model (which keeps it but calls nothing on it).
 */
public interface Debugger {
}
