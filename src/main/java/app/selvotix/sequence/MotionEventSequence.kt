/*
 * Lazily turns each pointer of a MotionEvent into a PointF. The coordinates are read only when the
 * returned sequence is iterated, and they come from whichever event was passed in last.
 */
package app.selvotix.sequence

import android.graphics.PointF
import android.view.MotionEvent

class MotionEventSequence {
    lateinit var motionEvent: MotionEvent

    private val points = sequence {
        for (i in 0 until motionEvent.pointerCount) {
            val x = motionEvent.getX(i)
            val y = motionEvent.getY(i)
            yield(PointF(x, y))
        }
    }

    fun pointsFrom(motionEvent: MotionEvent): Sequence<PointF> {
        this.motionEvent = motionEvent
        return points
    }
}
