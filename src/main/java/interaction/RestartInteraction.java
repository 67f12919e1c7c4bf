/*
 * Wraps one StartPosition as a restart interaction. A null start is rejected at construction, and
 * the start is fixed afterwards.
 */
package interaction;

public final class RestartInteraction implements Interaction {

    private final StartPosition start;

    public RestartInteraction(StartPosition start) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(start, "start");
        this.start = start;
    }

    public final StartPosition getStart() {
        return this.start;
    }
}
