package com.raltetix.commons.net.socket.compat.policy

/** Progress of reconnecting: each attempt (counted from 1), then success or giving up. */
interface OnReconnectListener {
    fun onSuccess()

    fun onFailure()

    fun onReconnecting(count: Int)
}
