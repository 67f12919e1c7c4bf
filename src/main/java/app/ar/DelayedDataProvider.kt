/*
 * Wraps each incoming ICE PnsData in an Observable that waits one millisecond, then emits that
 * same value through ConstantDataProvider, which ignores the timer's tick.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.concurrent.TimeUnit

/**
 * Lambda emitting a PnsData MessageDataConnectionIce after Observable.timer(1,MILLISECONDS).
 */
private object DelayedDataProvider : (PnsData<MessageDataConnectionIce>) -> ObservableSource<out PnsData<MessageDataConnectionIce>> {
    override fun invoke(next: PnsData<MessageDataConnectionIce>): ObservableSource<out PnsData<MessageDataConnectionIce>> {
        // By RxJava's default, Observable.timer runs on the computation scheduler, so the value
        // reaches downstream on that thread.
        return Observable.timer(1, TimeUnit.MILLISECONDS).map(ConstantDataProvider(next))
    }
}
