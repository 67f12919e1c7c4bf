/*
 * Fallback for FileListDrawer's transfer callback when defaults has bit 0x8: a shared INSTANCE
 * whose invoke does nothing and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpCallbackLambda
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallbackLambda INSTANCE = new NoOpCallbackLambda();

    NoOpCallbackLambda() {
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
