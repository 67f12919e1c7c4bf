package connectivity;

/**
 * Raised when the device has no usable network connection (NetworkConnectionUseCase).
 */
public final class NetworkConnectionException extends RuntimeException {
    public NetworkConnectionException(String message) {
        super(message);
    }
}
