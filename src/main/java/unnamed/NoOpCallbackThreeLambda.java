package unnamed;

import hf.q_2;

import te.z_2;

/**
 * Default for the add button callback; it runs nothing when pressed.
 */
final class NoOpCallbackThreeLambda
extends q_2
implements gf.a_2 {
    public static final NoOpCallbackThreeLambda INSTANCE = new NoOpCallbackThreeLambda();

    NoOpCallbackThreeLambda() {
        super(0);
    }

    public final void call() {
    }

    @Override
    public Object invoke() {
        this.call();
        return z_2.a;
    }
}
