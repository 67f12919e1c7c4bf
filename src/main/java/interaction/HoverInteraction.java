package interaction;

/**
 * This wraps one EnterPosition, checked through hf.p_2.h and never reassigned.
 */
public final class HoverInteraction implements Interaction {

    private final EnterPosition enter;

    public HoverInteraction(EnterPosition enter) {
        hf.p_2.h(enter, "enter");
        this.enter = enter;
    }

    public final EnterPosition getEnter() {
        return this.enter;
    }
}
