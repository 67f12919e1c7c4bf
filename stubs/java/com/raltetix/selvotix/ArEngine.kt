/*
 * Stand-in for the maker's AR engine (com.raltetix.selvotix.ArEngine, a renderer on ARCore's native
 * session, not to be had): the engine runs here as this plain stand-in, so it reports AR as supported.
 */
package com.raltetix.selvotix

import android.content.Context
import app.selvotix.model.ArFrameState
import app.selvotix.model.ArScene

class ArEngine {
    /** The frame state the screen shares with the engine. */
    var state: ArFrameState? = null
        private set

    fun bindState(state: ArFrameState) {
        this.state = state
    }

    /** The scene the engine draws: the bound frame state. */
    val scene: ArScene
        get() = checkNotNull(state) { "no AR scene bound to the engine" }

    companion object {
        @JvmStatic
        fun isSupported(context: Context): Boolean = true
    }
}
