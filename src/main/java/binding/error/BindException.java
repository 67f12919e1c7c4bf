package binding.error;

/**
 * Binding to the control service failed (PermissionController answers it with the assistant
 * restart dialog).
 */
public class BindException extends RuntimeException {
    public BindException(String message) {
        super(message);
    }

    public BindException(String message, Throwable cause) {
        super(message, cause);
    }
}
