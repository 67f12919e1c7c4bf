package syrorio.exception;

/**
 * A SyroRio client call was made before the client was created (SyroRioClient.join).
 */
public class NotCreatedException extends RuntimeException {
    public NotCreatedException(String message) {
        super(message);
    }
}
