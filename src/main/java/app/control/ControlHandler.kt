package app.control

import android.content.Context
import app.adapters.ControllableHolder
import app.ar.ScreenPointConverter
import app.ar.SupportSession
import app.protocol.StatusData
import app.status.BaseStatusHandler
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import logging.Logger2

/**
 * The agent's control messages. The user gives (or refuses) control on the permissions screen before the
 * session, so a control request (Control Request 0) is answered from that: accepted (Response 2) while the
 * held Controllable can drive the device, rejected (Response 3) otherwise; the answer is kept in the status.
 */
class ControlHandler(context: Context, statusData: StatusData) : BaseStatusHandler(context, statusData) {

    override fun canHandle(pnsData: PnsData<*>): Boolean = PnsDataFilter.isControl(pnsData)

    fun isFiltered(pnsData: PnsData<*>): Boolean = canHandle(pnsData)

    override fun handle(pnsData: PnsData<*>, screenPointConverter: ScreenPointConverter) {
        if (!PnsDataFilter.isRequestControl(pnsData)) {
            Logger2.d("control message ${pnsData.type}/${pnsData.messageId}: no input injection on this device")
            return
        }
        val session = SupportSession.getInstance()
        val accepted = ControllableHolder.INSTANCE.controller?.isControllable == true
        statusData.controlMode = accepted
        session.signaling.sendData(
            if (accepted) PnsDataFactory.acceptControl(session.selfId) else PnsDataFactory.rejectControl(session.selfId)
        )
    }

    override fun start() {
    }

    fun release() {
        statusData.controlMode = null
    }
}
