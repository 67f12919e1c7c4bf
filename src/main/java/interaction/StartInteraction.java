package interaction;

/**
 * This holds one StartPosition, checked through kotlin.jvm.internal.Intrinsics.h and fixed after construction.
 */
public final class StartInteraction implements Interaction {

    private final StartPosition start;

    public StartInteraction(StartPosition start) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(start, "start");
        this.start = start;
    }

    public final StartPosition getStart() {
        return this.start;
    }
}
