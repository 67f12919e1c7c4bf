/*
 * Two notification kinds with codes 0 and 1, read through getCode.
 */
package app.protocol;

public enum NotifyKind {
    Start(0),
    State(1);
    
    private final int code;

    private NotifyKind(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
