/*
 * Stand-in for the maker's AR view (com.raltetix.selvotix.ArView, a GL surface drawing the camera
 * and the AR scene through ARCore's native session, not to be had): a plain view that follows the
 * screen's lifecycle and holds the engine the AR screen binds its frame state to; its size is the scene's projection size.
 */
package com.raltetix.selvotix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ArView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    val engine = ArEngine()

    /** Whether the engine runs (between the screen's resume and pause). */
    var running = false
        private set

    /** The surface size goes into the bound scene's projection, as the renderer does when its surface changes. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val projection = engine.state?.projection ?: return
        if (w > 0 && h > 0) {
            projection.width = w
            projection.height = h
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        running = true
    }

    override fun onPause(owner: LifecycleOwner) {
        running = false
    }
}
