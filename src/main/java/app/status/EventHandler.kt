package app.status

import app.ar.ScreenPointConverter
import com.raltetix.remotecall.rtc.host.pns.data.PnsData

/** One of the session's handlers of the agent's messages (EventHandlerHub subscribes each to the messages it accepts). */
interface EventHandler {
    fun isFiltered(pnsData: PnsData<*>): Boolean

    fun handle(pnsData: PnsData<*>, screenPointConverter: ScreenPointConverter)

    fun release()
}
