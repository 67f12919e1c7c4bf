package app.logging;

/**
 * Leveled message logger (AppLogger); also what AppModule provides as the app's logger.
 */
public interface Logger {
    void logDefault(String message);

    void logWithLevel(String message, int level);
}
