package interaction;

/**
 * This holds one StartPosition, checked through hf.p_2.h and fixed after construction.
 */
public final class StartInteraction implements Interaction {

    private final StartPosition start;

    public StartInteraction(StartPosition start) {
        hf.p_2.h(start, "start");
        this.start = start;
    }

    public final StartPosition getStart() {
        return this.start;
    }
}
