package interaction;

/**
 * This wraps one FocusState, checked through kotlin.jvm.internal.Intrinsics.h and never reassigned.
 */
public final class FocusInteraction implements Interaction {

    private final FocusState focus;

    public FocusInteraction(FocusState focus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focus, "focus");
        this.focus = focus;
    }

    public final FocusState getFocus() {
        return this.focus;
    }
}
