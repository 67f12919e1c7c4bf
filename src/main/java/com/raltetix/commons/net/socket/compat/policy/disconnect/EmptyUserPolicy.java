/*
 * Signals a disconnect whenever a membership event leaves the member table empty: either kind of
 * disconnect, or a list sync that finds no members. Connect events are ignored. The listener is
 * optional, so empty-table events pass silently until setDisconnectListener supplies one. The
 * listener fires again each time the table is reported empty.
 */
package com.raltetix.commons.net.socket.compat.policy.disconnect;

import com.raltetix.commons.net.socket.compat.policy.OnDisconnectListener;

import java.util.Map;

import syrorio.bridge.MemberInfo;

public final class EmptyUserPolicy extends MemberDisconnectPolicy {
    private OnDisconnectListener disconnectListener;

    @Override
    public void onMemberConnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
    }

    @Override
    public void onMemberDisconnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        if (memberTable.isEmpty()) {
            // Reads the field once into a local, so the null check and the call use the same
            // reference even if setDisconnectListener replaces it meanwhile.
            OnDisconnectListener disconnectListener = this.disconnectListener;
            if (disconnectListener != null) {
                disconnectListener.onDisconnected();
            }
        }
    }

    @Override
    public void onMemberDisconnectedByUserRequest(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        if (memberTable.isEmpty()) {
            OnDisconnectListener disconnectListener = this.disconnectListener;
            if (disconnectListener != null) {
                disconnectListener.onDisconnected();
            }
        }
    }

    @Override
    public void onMemberListSynced(Map<Long, MemberInfo> memberTable) {
        if (memberTable.isEmpty()) {
            OnDisconnectListener disconnectListener = this.disconnectListener;
            if (disconnectListener != null) {
                disconnectListener.onDisconnected();
            }
        }
    }

    @Override
    public void setDisconnectListener(OnDisconnectListener disconnectListener) {
        this.disconnectListener = disconnectListener;
    }
}
