/*
 * Stand-in for the maker's AR view (com.raltetix.selvotix.ArView, a GL surface drawing the camera
 * and the AR scene through ARCore's native session, not to be had): a plain view that follows the
 * screen's lifecycle and holds the engine the AR screen binds its frame state to.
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

    override fun onResume(owner: LifecycleOwner) {
        running = true
    }

    override fun onPause(owner: LifecycleOwner) {
        running = false
    }
}
