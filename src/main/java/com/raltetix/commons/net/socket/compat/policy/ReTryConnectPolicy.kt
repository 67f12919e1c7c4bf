package com.raltetix.commons.net.socket.compat.policy

import app.callback.Startable
import com.raltetix.commons.net.socket.compat.ReconnectDelegate
import com.raltetix.commons.net.socket.compat.policy.reconnect.ReConnectPolicy

/**
 * Retries up to times, waiting delayMs before each attempt (see ReconnectDelegate); the first
 * tryConnect fixes what is reconnected.
 */
class ReTryConnectPolicy(
    private val times: Int,
    private val delayMs: Long,
    private val listener: OnReconnectListener?
) : ReConnectPolicy {
    private var delegate: ReconnectDelegate? = null

    override fun tryConnect(reConnectable: Startable): Boolean {
        val reconnect = delegate ?: ReconnectDelegate(reConnectable, delayMs, times, listener).also { delegate = it }
        return reconnect.tryConnect()
    }

    override fun isConnecting(): Boolean = delegate?.isConnecting ?: false

    override fun stop() {
        delegate?.stop()
    }
}
