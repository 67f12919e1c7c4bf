package com.raltetix.commons.net.socket.compat.policy

/** Told when the watched member joins, leaves, and when the grace time after leaving ran out. */
interface DeferredDisconnectListener {
    fun onJoin()

    fun onLeave()

    fun onDisconnected()
}
