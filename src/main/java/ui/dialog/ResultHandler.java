package ui.dialog;

/**
 * Callback contract that receives one TypedDialogRequest to act on.
 */
public interface ResultHandler<T extends TypedDialogRequest<?>> {
    void handle(T result);
}
