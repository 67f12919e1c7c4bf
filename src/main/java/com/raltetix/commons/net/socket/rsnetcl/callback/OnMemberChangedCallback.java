package com.raltetix.commons.net.socket.rsnetcl.callback;

import java.util.Map;

import syrorio.bridge.MemberInfo;

/**
 * Member changes of a relay (SyroRio) room; memberTable is the room's members after the change,
 * keyed by sequence number.
 */
public interface OnMemberChangedCallback {
    void onMemberConnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member);

    void onMemberDisconnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member);

    void onMemberDisconnectedByUserRequest(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member);

    void onMemberListSynced(Map<Long, MemberInfo> memberTable);
}
