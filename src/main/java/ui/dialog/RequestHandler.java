package ui.dialog;

/**
 * Callback contract that receives one DialogRequest to act on.
 */
public interface RequestHandler<T extends DialogRequest<?>> {
    void handle(T request);
}
