package com.raltetix.rsnetcl;

/**
 * One member of a relay room as the relay client reports it.
 */
public class Member {
    private final byte protocolVersion;
    private final String protocolName;
    private final String roomID;
    private final String userID;
    private final long userTag;
    private final String userInfo;

    public Member(byte protocolVersion, String protocolName, String roomID, String userID, long userTag, String userInfo) {
        this.protocolVersion = protocolVersion;
        this.protocolName = protocolName;
        this.roomID = roomID;
        this.userID = userID;
        this.userTag = userTag;
        this.userInfo = userInfo;
    }

    public byte getProtocolVersion() {
        return protocolVersion;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getUserID() {
        return userID;
    }

    public long getUserTag() {
        return userTag;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
