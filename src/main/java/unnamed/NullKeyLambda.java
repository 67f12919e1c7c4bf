package unnamed;

import gf.l_2;

import hf.q_2;

/**
 * Key function that returns null for any item.
 */
public final class NullKeyLambda
extends q_2
implements l_2 {
    public static final NullKeyLambda INSTANCE = new NullKeyLambda();

    public NullKeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object object) {
        return null;
    }
}
