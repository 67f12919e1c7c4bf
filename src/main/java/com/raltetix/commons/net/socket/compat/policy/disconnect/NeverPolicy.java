/*
 * A disconnect policy that never signals a disconnect: every member callback ignores its input,
 * and the supplied listener is discarded.
 */
package com.raltetix.commons.net.socket.compat.policy.disconnect;

import com.raltetix.commons.net.socket.compat.policy.OnDisconnectListener;

import java.util.Map;

import syrorio.bridge.MemberInfo;

public final class NeverPolicy extends MemberDisconnectPolicy {
    @Override
    public void onMemberConnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
    }

    @Override
    public void onMemberDisconnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
    }

    @Override
    public void onMemberDisconnectedByUserRequest(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
    }

    @Override
    public void onMemberListSynced(Map<Long, MemberInfo> memberTable) {
    }

    /**
     * The listener is not stored, so a later call cannot turn on notifications.
     */
    @Override
    public void setDisconnectListener(OnDisconnectListener disconnectListener) {
    }
}
