package interaction;

/**
 * This wraps one FocusState, checked through hf.p_2.h and never reassigned.
 */
public final class FocusInteraction implements Interaction {

    private final FocusState focus;

    public FocusInteraction(FocusState focus) {
        hf.p_2.h(focus, "focus");
        this.focus = focus;
    }

    public final FocusState getFocus() {
        return this.focus;
    }
}
