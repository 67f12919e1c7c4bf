package app.extra

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import app.ar.ScreenPointConverter
import app.protocol.StatusData
import app.status.BaseStatusHandler
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataLaserPointer
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/**
 * The agent's laser pointer: a LaserPointer message with a body moves the pointer to its point (drawn filled
 * while the agent's button is down, as a ring otherwise) and turns laser pointer mode on; id 1 without a body
 * ends it and the pointer goes.
 */
class ExtraEventHandler(context: Context, statusData: StatusData) : BaseStatusHandler(context, statusData) {

    private var pointer: LaserPointerView? = null

    override fun canHandle(pnsData: PnsData<*>): Boolean = PnsDataFilter.isLaserPointer(pnsData)

    override fun handle(pnsData: PnsData<*>, screenPointConverter: ScreenPointConverter) {
        if (pnsData.isEmpty()) {
            if (pnsData.messageId == 1) release()
            return
        }
        val data = pnsData.extractMessage<MessageDataLaserPointer>().laserPointer
        statusData.laserPointerMode = true
        show().moveTo(screenPointConverter.toScreenPoint(data.toPointF()).point, data.isDown())
    }

    override fun start() {
    }

    override fun release() {
        statusData.laserPointerMode = false
        pointer?.let { windowManager().removeView(it) }
        pointer = null
    }

    private fun show(): LaserPointerView = pointer ?: LaserPointerView(context).also {
        windowManager().addView(it, WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ))
        pointer = it
    }

    private fun windowManager() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** The pointer's overlay: one red dot at the agent's point. */
    class LaserPointerView(context: Context) : View(context) {
        var position: Point? = null
            private set
        var down = false
            private set
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; strokeWidth = RADIUS / 3 }

        fun moveTo(point: Point, down: Boolean) {
            position = point
            this.down = down
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val at = position ?: return
            paint.style = if (down) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(at.x.toFloat(), at.y.toFloat(), RADIUS, paint)
        }

        private companion object {
            const val RADIUS = 18f
        }
    }
}
