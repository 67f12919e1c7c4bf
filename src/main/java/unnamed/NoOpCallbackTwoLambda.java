package unnamed;

import hf.q_2;

import te.z_2;

/**
 * Default cancel callback, which also serves as the sheet's dismiss handler; it does nothing.
 */
final class NoOpCallbackTwoLambda
extends q_2
implements gf.a_2 {
    public static final NoOpCallbackTwoLambda INSTANCE = new NoOpCallbackTwoLambda();

    NoOpCallbackTwoLambda() {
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
