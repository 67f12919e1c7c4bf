package binding.error;

/**
 * The control service could not inject an input (key) event; errorCode tells why.
 */
public class InputException extends RuntimeException {
    private final int errorCode;

    public InputException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
