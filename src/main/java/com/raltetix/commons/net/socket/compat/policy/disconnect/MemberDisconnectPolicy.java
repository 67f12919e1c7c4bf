/*
 * Joins the disconnect-policy contract with member-change callbacks, so membership events can
 * trigger disconnects.
 */
package com.raltetix.commons.net.socket.compat.policy.disconnect;

import com.raltetix.commons.net.socket.rsnetcl.callback.OnMemberChangedCallback;

public abstract class MemberDisconnectPolicy implements DisconnectPolicy, OnMemberChangedCallback {}
