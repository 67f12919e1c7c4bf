/*
 * One-argument function that ignores its argument and returns null; ItemKeyLambda wraps it, so
 * every list row gets a null key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullKeyLambda
extends Lambda
implements Function1 {
    public static final NullKeyLambda INSTANCE = new NullKeyLambda();

    public NullKeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object object) {
        return null;
    }
}
