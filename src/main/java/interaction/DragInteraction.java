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
     * The hf.h_2 marker is ignored; only delta is stored, through the private constructor.
     */
    public DragInteraction(long delta, hf.h_2 marker) {
        this(delta);
    }
}
