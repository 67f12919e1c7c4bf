/*
 * Static helpers for RxJava Completables. logErrors reports any failure to Firebase Crashlytics
 * and then completes normally. andThenDefer chains a second Completable that is built only once
 * the first completes. The private invoke helpers cast the untyped Function results back to the Rx
 * types.
 */
package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public final class CompletableKt {
    private static final Throwable wrapWithMessage(String debugMessage, Throwable cause) {
        // With a non-empty debugMessage, the report pairs a RuntimeException carrying the message
        // with the original cause in a CompositeException; otherwise the cause is reported
        // unchanged.
        if (debugMessage.length() != 0) {
            cause = new io.reactivex.rxjava3.exceptions.CompositeException(new RuntimeException(debugMessage), cause);
        }

        return cause;
    }

    public static final Completable logErrors(Completable completable, final String debugMessage) {
        // records the error and completes instead of failing
        final class RecordError extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
            RecordError() {
                super(1);
            }

            @Override
            public final Boolean invoke(Throwable cause) {
                FirebaseCrashlytics.getInstance().recordException(wrapWithMessage(debugMessage, cause));
                // Returning true makes onErrorComplete swallow every error type.
                return Boolean.TRUE;
            }
        }
        Function1 recordError = new RecordError();
        Completable result = completable.onErrorComplete(error -> invokePredicate(recordError, error));
        return result;
    }

    private static final boolean invokePredicate(Function1 predicate, Object error) {
        return (Boolean) predicate.invoke(error);
    }

    public static final Completable andThenDefer(Completable completable, final Function0<? extends Completable> source) {
        // source is not invoked here. The lambda calls it only when Completable.o invokes the lambda.
        Completable result = completable.andThen(Completable.defer(() -> invokeSource(source)));
        return result;
    }

    private static final CompletableSource invokeSource(Function0 source) {
        return (CompletableSource) source.invoke();
    }
}
