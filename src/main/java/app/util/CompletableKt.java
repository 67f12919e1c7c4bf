package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gf.a_2;
import gf.l_2;

import hf.q_2;

import od.b_2;
import od.f_2;

public final class CompletableKt {
    /**
     * An empty message returns cause as is; otherwise the message goes into a RuntimeException
     * that is paired with cause.
     */
    private static final Throwable wrapWithMessage(String debugMessage, Throwable cause) {
        if (debugMessage.length() != 0) {
            cause = new td.a_2(new RuntimeException(debugMessage), cause);
        }

        return cause;
    }

    public static final b_2 logErrors(b_2 completable, final String debugMessage) {
        // records the error and completes instead of failing
        final class RecordError extends q_2<Boolean> implements l_2<Throwable, Boolean> {
            RecordError() {
                super(1);
            }

            @Override
            public final Boolean invoke(Throwable cause) {
                // The message is added at record time, so one debugMessage labels every error from
                // this completable.
                FirebaseCrashlytics.getInstance().recordException(wrapWithMessage(debugMessage, cause));
                // TRUE for every Throwable; no error type is passed on.
                return Boolean.TRUE;
            }
        }
        l_2 recordError = new RecordError();
        b_2 result = completable.D(error -> invokePredicate(recordError, error));
        return result;
    }

    private static final boolean invokePredicate(l_2 predicate, Object error) {
        return (Boolean) predicate.invoke(error);
    }

    public static final b_2 andThenDefer(b_2 completable, final a_2<? extends b_2> source) {
        // source is not invoked here. The lambda calls it only when b_2.o invokes the lambda.
        b_2 result = completable.e(b_2.o(() -> invokeSource(source)));
        return result;
    }

    private static final f_2 invokeSource(a_2 source) {
        return (f_2) source.invoke();
    }
}
