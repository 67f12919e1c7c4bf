package app.drawing

import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager
import app.ar.ScreenPointConverter
import app.ar.SupportSession
import app.protocol.StatusData
import app.status.BaseStatusHandler
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataDrawing
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/**
 * Shows the agent's 2D drawings: Drawing id 0/1 turn drawing mode on and off (the overlay window
 * appears and goes), id 4 without a body clears, any other Drawing message carrying a DrawInfo and
 * points adds one shape.
 */
class DrawingEventHandler(context: Context, statusData: StatusData) : BaseStatusHandler(context, statusData), Touchable {

    private val overlay: DrawingOverlay
        get() = SupportSession.getInstance().drawingView
    private var shown = false
    private var touchable = false

    override fun canHandle(pnsData: PnsData<*>): Boolean = PnsDataFilter.isDrawing(pnsData)

    override fun handle(pnsData: PnsData<*>, screenPointConverter: ScreenPointConverter) {
        when {
            PnsDataFilter.isDrawingModeStart(pnsData) -> setDrawingMode(true)
            PnsDataFilter.isDrawingModeStop(pnsData) -> setDrawingMode(false)
            // Action 4 without a body (as the host's own clearDrawingObjectForSelf) clears the drawings.
            pnsData.isEmpty() -> if (pnsData.messageId == 4) clearAndRefreshCanvas()
            else -> {
                val message = pnsData.extractMessage<MessageDataDrawing>()
                val info = message.drawInfo ?: return
                val touches = message.points.map { screenPointConverter.toScreenPoint(it.toPointF()) }
                if (touches.isNotEmpty()) {
                    overlay.addShape(ShapeFactory.instance.create(info, touches))
                }
            }
        }
    }

    override fun start() {
    }

    private var tempExitListener: (() -> Unit)? = null

    /** Kept until the overlay shows (made on the main thread). */
    fun setTempExitDrawingModeListener(listener: () -> Unit) {
        tempExitListener = listener
    }

    fun clearAndRefreshCanvas() {
        overlay.resetDrawing()
    }

    fun setDrawingMode(enabled: Boolean) {
        statusData.drawingMode = enabled
        if (enabled) show() else {
            clearAndRefreshCanvas()
            hide()
        }
    }

    override fun enableTouch() {
        touchable = true
        if (shown) windowManager().updateViewLayout(overlay, layoutParams())
    }

    override fun disableTouch() {
        touchable = false
        if (shown) windowManager().updateViewLayout(overlay, layoutParams())
    }

    override fun release() {
        clearAndRefreshCanvas()
        hide()
    }

    private fun windowManager() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private fun layoutParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            (if (touchable) 0 else WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE),
        PixelFormat.TRANSLUCENT
    )

    private fun show() {
        if (shown) return
        overlay.tempExitListener = tempExitListener
        windowManager().addView(overlay, layoutParams())
        shown = true
    }

    private fun hide() {
        if (!shown) return
        windowManager().removeView(overlay)
        shown = false
    }
}
