package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsDataWillMessage
import od.k_2
import od.o_2

internal object EmptyWillMessageSource : (PnsDataWillMessage) -> o_2<out PnsDataWillMessage> {
    /**
     * The will message is ignored; the result never depends on the argument.
     */
    override fun invoke(it: PnsDataWillMessage): o_2<out PnsDataWillMessage> = k_2.n()
}
