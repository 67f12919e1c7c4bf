package interaction;

public final class DragInteraction implements Interaction {
    private final long delta;

    private DragInteraction(long delta) {
        this.delta = delta;
    }

    public final long getDelta() {
        return this.delta;
    }

    /**
     * The kotlin.jvm.internal.DefaultConstructorMarker marker is ignored; only delta is stored, through the private constructor.
     */
    public DragInteraction(long delta, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(delta);
    }
}
