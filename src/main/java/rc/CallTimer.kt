package rc

import app.ar.SupportSession
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/** The running session's elapsed time in seconds, ticking once a second on the main thread for one listener. */
object CallTimer {
    private var ticks: Disposable? = null

    val elapsed: Long
        get() = SupportSession.getInstance().elapsedTime(TimeUnit.SECONDS)

    fun setOnTick(listener: (Long) -> Unit) {
        ticks?.dispose()
        ticks = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { listener(elapsed) }
    }

    fun stop() {
        ticks?.dispose()
        ticks = null
    }
}
