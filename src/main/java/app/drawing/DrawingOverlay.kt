package app.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.DrawingToolboxBinding

/**
 * Transparent view, laid over the shared screen, that shows the agent's 2D drawings with the
 * drawing toolbox (view_drawing_toolbox) on top: its clear buttons reset the drawings, its pen
 * buttons ask to leave drawing mode through tempExitListener.
 */
class DrawingOverlay(context: Context) : FrameLayout(context) {
    private val shapes = mutableListOf<Shape>()

    /** Called when the host leaves drawing mode for a while from the toolbox. */
    var tempExitListener: (() -> Unit)? = null

    val toolbox: DrawingToolboxBinding = DrawingToolboxBinding.inflate(LayoutInflater.from(context)).also {
        it.setModel(this)
        it.executePendingBindings()
        addView(it.root)
    }

    init {
        setWillNotDraw(false)
    }

    /** How many drawings the overlay shows. */
    val shapeCount: Int
        get() = shapes.size

    fun addShape(shape: Shape) {
        shapes.add(shape)
        invalidate()
    }

    /** Removes every drawing. */
    fun resetDrawing() {
        shapes.clear()
        invalidate()
    }

    /** The drawings as a bitmap of this view's size (1x1 before layout). */
    fun capture(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shapes.forEach { it.draw(context, canvas) }
    }
}
