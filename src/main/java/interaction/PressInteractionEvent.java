/*
 * Wraps one DragInteraction as a press event. A null press is rejected at construction, and the
 * press is fixed afterwards.
 */
package interaction;

public final class PressInteractionEvent implements Interaction {

    private final DragInteraction press;

    public PressInteractionEvent(DragInteraction press) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }

    public final DragInteraction getPress() {
        return this.press;
    }
}
