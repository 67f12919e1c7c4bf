/*
 * Wraps Logger2.d as a Kotlin one-argument function object; the untyped invoke casts its argument
 * to String, logs it and returns Unit.INSTANCE.
 */
package app.rtc;

import logging.Logger2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class LogDebugFunction extends FunctionReferenceImpl implements Function1 {
    public static final LogDebugFunction INSTANCE = new LogDebugFunction();

    LogDebugFunction() {
        super(1, Logger2.class, "d", "d(Ljava/lang/String;)V", 0);
    }

    public final void invoke(String str) {
        Logger2.d(str);
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }
}
