/*
 * Joins the connect-policy contract with member-change callbacks, so membership events drive
 * completion.
 */
package com.raltetix.commons.net.socket.compat.policy.connect;

import com.raltetix.commons.net.socket.rsnetcl.callback.OnMemberChangedCallback;

public abstract class MemberConnectPolicy implements ConnectPolicy, OnMemberChangedCallback {}
