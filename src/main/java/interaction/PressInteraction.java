package interaction;

public final class PressInteraction implements Interaction {

    /**
     * This wraps one DragInteraction, checked through hf.p_2.h and never reassigned.
     */
    private final DragInteraction press;

    public PressInteraction(DragInteraction press) {
        hf.p_2.h(press, "press");
        this.press = press;
    }

    public final DragInteraction getPress() {
        return this.press;
    }
}
