package com.raltetix.commons.net.socket.compat.policy

/** Told when a disconnect policy decides the connection is over. */
interface OnDisconnectListener {
    fun onDisconnected()
}
