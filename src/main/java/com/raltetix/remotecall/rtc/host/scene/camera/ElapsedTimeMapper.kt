/*
 * Turns an elapsed duration into an observable of clock text for the flatMap in
 * ArCameraViewModel.elapsedText. Each call builds a new cold Observable. On subscribe,
 * splitDuration breaks the value into hours, minutes and seconds, and each callback emits them
 * zero-padded, so 1, 5 and 9 become 01 : 05 : 09.
 */
package com.raltetix.remotecall.rtc.host.scene.camera

import app.adapters.SignatureUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource

internal object ElapsedTimeMapper : (Long) -> ObservableSource<out String> {

    private fun ObservableEmitter<String>.emitElapsed(timeElapsed: Long) {
        SignatureUtils.Companion.splitDuration(timeElapsed) { h, m, s ->
            this.onNext("%02d : %02d : %02d".format(h, m, s))
        }
    }

    override fun invoke(timeElapsed: Long): ObservableSource<out String> {
        return Observable.create<String> {
            it.emitElapsed(timeElapsed)
        }
    }
}
