package interaction;

public final class PressInteraction implements Interaction {

    /**
     * This wraps one DragInteraction, checked through kotlin.jvm.internal.Intrinsics.h and never reassigned.
     */
    private final DragInteraction press;

    public PressInteraction(DragInteraction press) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }

    public final DragInteraction getPress() {
        return this.press;
    }
}
