/*
 * A shared one-argument function that accepts a Throwable and discards it, serving as the error
 * callback of the error popup subscription.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpErrorHandler extends Lambda implements Function1 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    NoOpErrorHandler() { super(1); }

    public final void ignoreError(Throwable throwable) { }

    @Override
    public Object invoke(Object p0) {
        // The cast means a non-Throwable argument raises ClassCastException instead of being
        // ignored.
        ignoreError((Throwable) p0); return Unit.INSTANCE;
    }
}
