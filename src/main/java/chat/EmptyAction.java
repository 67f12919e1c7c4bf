package chat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * A stateless callback that takes no argument. invoke does nothing and returns Unit.INSTANCE, and one
 * INSTANCE is shared.
 */
final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void perform() {
    }

    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
