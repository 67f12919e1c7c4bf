package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** Lambda returning the captured next PnsData based on timer value (which is ignored). */
internal class ConstantDataProvider(private val data: PnsData<MessageDataConnectionIce>) :
    (Long) -> PnsData<MessageDataConnectionIce> {
    /**
     * The timer's tick value, always 0, is discarded; the captured item is returned.
     */
    override fun invoke(it: Long): PnsData<MessageDataConnectionIce> = data
}
