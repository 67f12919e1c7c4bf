package app.ar

import app.logging.AppLogger
import logging.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Lambda that logs and reports an error raised during shutdown, then returns true. */
private object StopErrorHandler : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean {
        Logger2.logMessage("### error $t")
        Logger2.e(t)
        // Wrapped with the original as cause, so Crashlytics keeps its stack.
        FirebaseCrashlytics.getInstance().recordException(
            RuntimeException("서비스 종료 중 오류 스킵", t)
        )
        AppLogger.INSTANCE.logDefault("종료 중 오류가 났습니다. $t")
        // Always true, whatever the error.
        return true
    }
}
