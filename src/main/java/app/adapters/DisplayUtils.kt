package app.adapters

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Display metrics of the default display.
 */
object DisplayUtils {

    /** Full physical size of the display in pixels, system bars included. */
    @Suppress("DEPRECATION")
    fun realSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point
    }

    /** Current rotation of the display (Surface.ROTATION_*). */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getDisplayRotation(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay.rotation
    }
}
