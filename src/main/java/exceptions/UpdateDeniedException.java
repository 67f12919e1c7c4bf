package exceptions;

/**
 * The user declined an update that may not be skipped.
 */
public final class UpdateDeniedException extends RuntimeException {
    public UpdateDeniedException(String message) {
        super(message);
    }
}
