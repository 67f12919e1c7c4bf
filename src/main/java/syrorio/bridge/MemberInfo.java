/*
 * Copies a Member's protocol version and name, room id, user id, tag and info into fields once, at
 * construction. Only the user id and tag can be read back, and later changes to the Member are not
 * reflected here.
 */
package syrorio.bridge;

import com.raltetix.rsnetcl.Member;

public class MemberInfo {
    private byte protocolVersion = 0;
    private String protocolName;
    private String roomId;
    private String userId;
    private long userTag = 0;
    private String userInfo;

    public MemberInfo(Member member) {
        protocolVersion = member.getProtocolVersion();
        protocolName = member.getProtocolName();
        roomId = member.getRoomID();
        userId = member.getUserID();
        userTag = member.getUserTag();
        userInfo = member.getUserInfo();
    }

    public String getUserId() {
        return userId;
    }

    public long getUserTag() {
        return userTag;
    }
}
