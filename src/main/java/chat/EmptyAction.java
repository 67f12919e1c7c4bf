package chat;

import gf.a_2;

import hf.q_2;

import te.z_2;

/**
 * A stateless callback that takes no argument. invoke does nothing and returns z_2.a, and one
 * INSTANCE is shared.
 */
final class EmptyAction extends q_2 implements a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void perform() {
    }

    public Object invoke() {
        this.perform();
        return z_2.a;
    }
}
