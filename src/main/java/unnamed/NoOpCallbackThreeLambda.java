/*
 * Fallback for FileListDrawer's add-button callback when defaults has bit 0x20: a shared INSTANCE
 * whose invoke does nothing and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpCallbackThreeLambda
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallbackThreeLambda INSTANCE = new NoOpCallbackThreeLambda();

    NoOpCallbackThreeLambda() {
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
