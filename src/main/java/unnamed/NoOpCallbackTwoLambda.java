/*
 * Fallback for FileListDrawer's cancel callback when defaults has bit 0x10: a shared INSTANCE
 * whose invoke does nothing and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpCallbackTwoLambda
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallbackTwoLambda INSTANCE = new NoOpCallbackTwoLambda();

    NoOpCallbackTwoLambda() {
        super(0);
    }

    public final void call() {
    }

    @Override
    public Object invoke() {
        this.call();
        return Unit.a;
    }
}
