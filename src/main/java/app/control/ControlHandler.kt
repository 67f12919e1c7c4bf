package app.control

import android.content.Context
import android.view.MotionEvent
import app.adapters.ControllableHolder
import app.ar.ScreenPointConverter
import app.ar.SupportSession
import app.protocol.StatusData
import app.protocol.SwitchState
import app.status.BaseStatusHandler
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataControl
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/**
 * The agent's control messages. The user gives (or refuses) control on the permissions screen before the
 * session, so a control request (Control Request 0) is answered from that: accepted (Response 2) while the
 * held Controllable can drive the device, rejected (Response 3) otherwise; the answer is kept in the status.
 * Once accepted, the agent's mouse and keyboard go to the device through the Controllable.
 */
class ControlHandler(context: Context, statusData: StatusData) : BaseStatusHandler(context, statusData) {

    override fun canHandle(pnsData: PnsData<*>): Boolean = PnsDataFilter.isControl(pnsData)

    override fun handle(pnsData: PnsData<*>, screenPointConverter: ScreenPointConverter) {
        if (!PnsDataFilter.isRequestControl(pnsData)) {
            if (statusData.controlMode == true && !pnsData.isEmpty()) input(pnsData.extractMessage(), screenPointConverter)
            return
        }
        val session = SupportSession.getInstance()
        val accepted = ControllableHolder.INSTANCE.controller?.isControllable == true
        statusData.controlMode = accepted
        session.signaling.sendData(
            if (accepted) PnsDataFactory.acceptControl(session.selfId) else PnsDataFactory.rejectControl(session.selfId)
        )
    }

    /** The agent's mouse (left button and moves, at its screen point) and typed characters, through the Controllable. */
    private fun input(message: MessageDataControl, screenPointConverter: ScreenPointConverter) {
        val controllable = ControllableHolder.INSTANCE.controller ?: return
        message.mouse?.let { mouse ->
            val action = when (mouse.type) {
                MessageDataControl.MouseData.Move -> MotionEvent.ACTION_MOVE
                MessageDataControl.MouseData.LBtnDown -> MotionEvent.ACTION_DOWN
                MessageDataControl.MouseData.LBtnUp -> MotionEvent.ACTION_UP
                else -> return@let
            }
            val point = screenPointConverter.toScreenPoint(mouse.toPointF()).point
            controllable.injectPointer(action, point.x, point.y)
        }
        message.keyboard?.let { key ->
            if (SwitchState.factory.fromValue(key.status) == SwitchState.True && key.keyChar.isNotEmpty()) {
                controllable.injectText(key.keyChar)
            }
        }
    }

    override fun start() {
    }

    override fun release() {
        statusData.controlMode = null
    }
}
