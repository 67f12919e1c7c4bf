/*
 * Stand-in for the relay library's event callback interface (part of the native rsnetcl library's Java API, not
 * to be had): the room events SyroRioConnection handles, called by name by the relay client (SyroRioCLL).
 */
package com.raltetix.rsnetcl;

public interface SyroRioCLEventNativeCallback {
    void onPhaseSpaceSync(Member[] members);

    void onPhaseSpaceIn(Member member);

    void onPhaseSpaceOut(long userTag, String userId, int disconnectType);

    void onPhaseSpaceQosCallback(long userTag, int qosLevel);

    void onDisconnect();

    void onConnectionStateCallback(int connectionState);
}
