/*
 * Runs delayed reconnect attempts for a Startable on one background thread, counting them up to
 * maxCount and reporting progress to an optional listener. tryConnect is the entry point: it
 * raises the count and schedules launchReconnect, which waits delayMs and then either reports
 * success and resets the count or calls start() again. stop shuts the thread down, and no call
 * here reverts it, so every later tryConnect returns false.
 */
package com.raltetix.commons.net.socket.compat

import logging.Logger2
import app.callback.Startable
import com.raltetix.commons.net.socket.compat.policy.OnReconnectListener
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 재연결 코루틴핸들러.
 */
class ReconnectDelegate(private val reConnectable: Startable,
                        private val delayMs: Long,
                        private val maxCount: Int,
                        private val listener: OnReconnectListener?) {
    /**
     * Attempts since the last success; reset to 0 only when a delayed check finds the target
     * running.
     */
    private var retryCount = 0
    /**
     * True from scheduling until the delay ends, so repeated tryConnect calls in that window
     * neither stack attempts nor raise retryCount.
     */
    private val working = AtomicBoolean(false)
    private var connecting = false
    private var stopped = false

    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(dispatcher)

    val isConnecting: Boolean
        get() = connecting

    private fun launchReconnect() {
        scope.launch {
            Logger2.debug("launchReconnect")
            delay(delayMs)
            // Cleared before the check so a tryConnect arriving after the delay can schedule the
            // next attempt.
            working.set(false)

            if (reConnectable.isRunning) {
                listener?.onSuccess()
                // Locks the same monitor that @Synchronized uses for tryConnect and stop, because
                // this block runs on the executor thread.
                synchronized(this@ReconnectDelegate) {
                    retryCount = 0
                    connecting = false
                }
            } else {
                reConnectable.start()
            }
        }
    }

    @Synchronized
    fun stop() {
        Logger2.debug("stop!!")
        listener?.onFailure()
        scope.cancel()
        dispatcher.close()
        connecting = false
        stopped = true
        working.set(false)
    }

    @Synchronized
    fun tryConnect(): Boolean {
        if (stopped) {
            Logger2.warn("tryConnect.isStop!!")
            return false
        }

        // Set even when an attempt is already pending, so isConnecting stays true through the
        // wait.
        connecting = true
        if (working.get()) {
            Logger2.warn("tryConnect working.")
            return true
        }

        // Pre-increment: with maxCount 2, the third call without an intervening success makes it 3
        // and fails; with 0, the first call fails.
        if (++retryCount <= maxCount) {
            working.set(true)
            listener?.onReconnecting(retryCount)
            launchReconnect()
        } else {
            connecting = false
            listener?.onFailure()
            Logger2.warn("tryConnect.maxCount.$maxCount")
            return false
        }
        return true
    }
}
