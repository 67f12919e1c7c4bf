package com.raltetix.remotecall.rtc.host.scene.camera

import adapters.DurationUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

/**
 * Maps one elapsed value to a stream of one zero-padded string, e.g. h=1, m=2, s=5 gives "01 : 02
 * : 05".
 */
internal object ElapsedTimeMapper : (Long) -> ObservableSource<out String> {

    private fun ObservableEmitter<String>.emitElapsed(timeElapsed: Long) {
        DurationUtils.splitDuration(timeElapsed) { h, m, s ->
            this.onNext("%02d : %02d : %02d".format(h, m, s))
        }
    }

    override fun invoke(timeElapsed: Long): ObservableSource<out String> {
        return Observable.create<String> {
            it.emitElapsed(timeElapsed)
        }
    }
}
