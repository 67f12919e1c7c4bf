/*
 * Supplies one shared error callback, INSTANCE, that accepts a Throwable, rejects null, and
 * otherwise does nothing, returning Unit.
 */
package app.update.launcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** 기본 에러 핸들러 - 아무 것도 하지 않음 (errorListener 미설정 시 사용) */
final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    IgnoreErrorHandler() {
        // Declares an arity of one.
        super(1);
    }

    public final void ignoreError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails for any argument that is not a Throwable.
        ignoreError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
