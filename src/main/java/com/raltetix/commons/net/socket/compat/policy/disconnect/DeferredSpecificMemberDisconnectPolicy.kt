/*
 * Watches one user, matched by user ID, and reports a disconnect only if that user stays away for
 * the timeout. A timed leave tells the deferred listener at once, then starts a coroutine that
 * notifies both listeners after the timeout. A rejoin of the target cancels that coroutine and
 * reports the join. A leave by request notifies both listeners immediately.
 */
package com.raltetix.commons.net.socket.compat.policy.disconnect

import com.raltetix.commons.net.socket.compat.policy.DeferredDisconnectListener
import com.raltetix.commons.net.socket.compat.policy.OnDisconnectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import syrorio.bridge.MemberInfo

/**
 * targetUserID is compared with MemberInfo.userId; the timeout is in milliseconds and defaults to
 * 30 seconds.
 */
class DeferredSpecificMemberDisconnectPolicy(
    private val targetUserID: String,
    private val timeout: Long = 30 * 1000L,
    private val deferredDisconnectListener: DeferredDisconnectListener
) : MemberDisconnectPolicy() {

    private var disconnectListener: OnDisconnectListener? = null

    /**
     * Holds the scope of the pending timer; it is null until the target first leaves.
     */
    private var ioScope: CoroutineScope? = null

    @Synchronized
    override fun onMemberConnected(
        memberTable: MutableMap<Long, MemberInfo>,
        netID: Long,
        member: MemberInfo
    ) {
        // Joins by other members leave the timer running.
        if (member.userId == targetUserID) {
            // The target rejoined: drop the pending deferred disconnect
            ioScope?.cancel()
            deferredDisconnectListener.onJoin()
        }
    }

    @Synchronized
    override fun onMemberDisconnected(
        memberTable: MutableMap<Long, MemberInfo>,
        netID: Long,
        member: MemberInfo
    ) {
        if (targetUserID == member.userId) {
            deferredDisconnectListener.onLeave()
            ioScope?.cancel()
            // A new scope is needed because a cancelled one cannot launch; a second leave restarts
            // the full wait.
            ioScope = CoroutineScope(Dispatchers.IO)
            ioScope?.launch {
                delay(timeout)
                // The deferred listener is told before the general disconnect listener.
                deferredDisconnectListener.onDisconnected()
                disconnectListener?.onDisconnected()
            }
        }
    }

    override fun onMemberDisconnectedByUserRequest(
        memberTable: MutableMap<Long, MemberInfo>,
        netID: Long,
        member: MemberInfo
    ) {
        if (targetUserID == member.userId) {
            deferredDisconnectListener.onDisconnected()
            disconnectListener?.onDisconnected()
        }
    }

    /**
     * The table is ignored; this policy reacts only to the target's own events.
     */
    override fun onMemberListSynced(memberTable: MutableMap<Long, MemberInfo>) {
    }

    override fun setDisconnectListener(disconnectListener: OnDisconnectListener) {
        this.disconnectListener = disconnectListener
    }
}
