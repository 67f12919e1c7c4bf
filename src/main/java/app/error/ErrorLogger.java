package app.error;

import hf.p_2;

import log.Logger2;

import qf.m_2;

import ue.q_2;

public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    /**
     * Bit 2 of mask means depth was not given, so logging starts at depth 0.
     */
    public static void log$default(ErrorLogger errorLogger, Throwable throwable, int depth, int mask, Object unused) {
        if ((mask & 2) != 0) {
            depth = 0;
        }
        errorLogger.log(throwable, depth);
    }

    /**
     * For td.a_2, each throwable from b() is logged at depth + 1, and the container itself is not
     * logged.
     */
    private final boolean logNested(Throwable throwable, int depth) {
        if (!(throwable instanceof td.a_2)) {
            return false;
        }
        for (Throwable t : ((td.a_2) throwable).b()) {
            ErrorLogger logger = instance;
            p_2.g(t, "it");
            logger.log(t, depth + 1);
        }
        return true;
    }

    private final void logException(Throwable throwable, int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append("### exception ");
        sb.append(m_2.u("  ", depth));
        String name = throwable.getClass().getName();
        p_2.g(name, "t::class.java.name");
        sb.append((String) q_2.e0(m_2.p0(name, new String[]{"."}, false, 0, 6, null)));
        sb.append(' ');
        // RcException shows its code instead of a message. A null message or cause appends the
        // text "null".
        sb.append(throwable instanceof RcException ? ((RcException) throwable).getErrorCodeString() : throwable.getMessage());
        sb.append(" cause:");
        sb.append(throwable.getCause());
        Logger2.d(sb.toString());
        throwable.printStackTrace();
    }

    public final void log(Throwable throwable, int depth) {
        p_2.h(throwable, "t");
        if (!logNested(throwable, depth)) {
            logException(throwable, depth);
        }
    }
}
