/*
 * Logs a throwable as one indented debug line plus a stack trace, and flattens RxJava
 * CompositeException containers so each inner exception is logged one level deeper. The shared
 * instance's log method tries logNested first and falls back to logException when the throwable is
 * not a composite. Depth only sets the indentation of the message prefix, and log$default supplies
 * depth 0.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    /**
     * When bit 2 of mask is set, the passed depth is ignored and 0 is used instead; the other bits
     * and the trailing argument have no effect.
     */
    public static void log$default(ErrorLogger errorLogger, Throwable throwable, int depth, int mask, Object unused) {
        if ((mask & 2) != 0) {
            depth = 0;
        }
        errorLogger.log(throwable, depth);
    }

    /**
     * For io.reactivex.rxjava3.exceptions.CompositeException, each throwable from b() is logged at depth + 1, and the container itself is not
     * logged.
     */
    private final boolean logNested(Throwable throwable, int depth) {
        if (!(throwable instanceof io.reactivex.rxjava3.exceptions.CompositeException)) {
            return false;
        }
        // Each inner exception goes back through log, so composites nested inside composites are
        // flattened recursively, with depth growing by one per level.
        for (Throwable t : ((io.reactivex.rxjava3.exceptions.CompositeException) throwable).getExceptions()) {
            ErrorLogger logger = instance;
            Intrinsics.checkNotNullExpressionValue(t, "it");
            logger.log(t, depth + 1);
        }
        return true;
    }

    private final void logException(Throwable throwable, int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append("### exception ");
        // Adds two spaces per depth level, so depth 0 adds none; depth must not be negative,
        // because repeat rejects a negative count.
        sb.append(StringsKt.repeat("  ", depth));
        String name = throwable.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "t::class.java.name");
        // Keeps only the text after the last dot, so java.net.ConnectException becomes
        // ConnectException.
        sb.append((String) CollectionsKt.last(StringsKt.split(name, new String[]{"."}, false, 0)));
        sb.append(' ');
        // An RcException shows its numeric code string, or "Unknown ErrorCode", in place of a
        // message; any other throwable shows getMessage, which prints as "null" when absent.
        sb.append(throwable instanceof RcException ? ((RcException) throwable).getErrorCodeString() : throwable.getMessage());
        sb.append(" cause:");
        sb.append(throwable.getCause());
        Logger2.d(sb.toString());
        // The stack trace goes to standard error, separately from the Logger2 line above.
        throwable.printStackTrace();
    }

    public final void log(Throwable throwable, int depth) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        if (!logNested(throwable, depth)) {
            logException(throwable, depth);
        }
    }
}
