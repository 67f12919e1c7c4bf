/*
 * Maps any will-message to Maybe.empty() and ignores the input, so the returned source completes
 * without emitting a value.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsDataWillMessage
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

internal object EmptyWillMessageSource : (PnsDataWillMessage) -> MaybeSource<out PnsDataWillMessage> {
    override fun invoke(it: PnsDataWillMessage): MaybeSource<out PnsDataWillMessage> = Maybe.empty()
}
