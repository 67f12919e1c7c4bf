/*
 * Reports that the group has emptied, either at once when a member leaves by request or after a
 * delay following any other disconnect. Each callback that gets a table (except leave by request)
 * copies it into a private snapshot. The delayed check reads that snapshot, so a rejoin or sync
 * during the wait keeps the notice from firing.
 */
package com.raltetix.commons.net.socket.compat.policy.disconnect

import com.raltetix.commons.net.socket.compat.policy.OnDisconnectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import syrorio.bridge.MemberInfo

/**
 * The timeout is in milliseconds and is passed to delay; the default is 30 000 ms, or 30 seconds.
 */
class DeferredEmptyUserPolicy(private val timeout: Long = 30 * 1000L) : MemberDisconnectPolicy() {

    /**
     * A private copy, not the caller's map, so later changes by the caller only show up through
     * the next callback.
     */
    private val memberTable: MutableMap<Long, MemberInfo> = mutableMapOf()

    private var disconnectListener: OnDisconnectListener? = null

    private var ioScope: CoroutineScope? = null

    @Synchronized
    override fun onMemberConnected(
        memberTable: MutableMap<Long, MemberInfo>,
        netID: Long,
        member: MemberInfo
    ) {
        updateMemberTable(memberTable)
    }

    @Synchronized
    override fun onMemberDisconnected(
        memberTable: MutableMap<Long, MemberInfo>,
        netID: Long,
        member: MemberInfo
    ) {
        updateMemberTable(memberTable)

        // Notify only if nobody has rejoined once the timeout has elapsed
        ioScope?.cancel()
        // A cancelled scope cannot launch new work, so each disconnect makes a new one and
        // restarts the full wait: disconnects 10 s apart fire 30 s after the second.
        ioScope = CoroutineScope(Dispatchers.IO)
        ioScope?.launch {
            delay(timeout)
            // This reads the snapshot field, not the parameter, so it sees any table delivered
            // during the wait.
            if (this@DeferredEmptyUserPolicy.memberTable.isEmpty()) {
                disconnectListener?.onDisconnected()
            }
        }
    }

    override fun onMemberDisconnectedByUserRequest(
        memberTable: MutableMap<Long, MemberInfo>,
        netID: Long,
        member: MemberInfo
    ) {
        // This checks the passed table directly, with no delay and no snapshot update.
        if (memberTable.isEmpty()) {
            disconnectListener?.onDisconnected()
        }
    }

    private fun updateMemberTable(memberTable: Map<Long, MemberInfo>) {
        // Clearing before putAll drops members that are absent from the new table.
        this.memberTable.clear()
        this.memberTable.putAll(memberTable)
    }

    @Synchronized
    override fun onMemberListSynced(memberTable: MutableMap<Long, MemberInfo>) {
        updateMemberTable(memberTable)
    }

    override fun setDisconnectListener(disconnectListener: OnDisconnectListener) {
        this.disconnectListener = disconnectListener
    }
}
