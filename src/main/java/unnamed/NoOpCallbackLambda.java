package unnamed;

import hf.q_2;

import te.z_2;

/**
 * Default transfer callback: one shared instance that does nothing.
 */
final class NoOpCallbackLambda
extends q_2
implements gf.a_2 {
    public static final NoOpCallbackLambda INSTANCE = new NoOpCallbackLambda();

    NoOpCallbackLambda() {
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
