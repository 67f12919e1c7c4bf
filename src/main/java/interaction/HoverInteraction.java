package interaction;

/**
 * This wraps one EnterPosition, checked through kotlin.jvm.internal.Intrinsics.h and never reassigned.
 */
public final class HoverInteraction implements Interaction {

    private final EnterPosition enter;

    public HoverInteraction(EnterPosition enter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enter, "enter");
        this.enter = enter;
    }

    public final EnterPosition getEnter() {
        return this.enter;
    }
}
