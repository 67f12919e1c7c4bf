/*
 * Builds a DisconnectPolicy from a PolicyType and leaves all work to the wrapped
 * MemberDisconnectPolicy. That one object receives the disconnect listener and is also exposed as
 * the member-changed callback, so member events and disconnect notifications go through the same
 * policy. The wrapper keeps no state of its own.
 */
package com.raltetix.commons.net.socket.compat.policy

import com.raltetix.commons.net.socket.compat.policy.disconnect.DeferredEmptyUserPolicy
import com.raltetix.commons.net.socket.compat.policy.disconnect.DeferredSpecificMemberDisconnectPolicy
import com.raltetix.commons.net.socket.compat.policy.disconnect.DisconnectPolicy
import com.raltetix.commons.net.socket.compat.policy.disconnect.EmptyUserPolicy
import com.raltetix.commons.net.socket.compat.policy.disconnect.MemberDisconnectPolicy
import com.raltetix.commons.net.socket.compat.policy.disconnect.NeverPolicy
import com.raltetix.commons.net.socket.rsnetcl.callback.OnMemberChangedCallback

class SyroRioDisconnectPolicy private constructor(private val memberDisconnectPolicy: MemberDisconnectPolicy) : DisconnectPolicy {

    /**
     * Same instance as the wrapped policy, not a separate adapter.
     */
    val memberChangedCallback: OnMemberChangedCallback
        get() = memberDisconnectPolicy

    sealed class PolicyType {
        object Never : PolicyType()
        object EmptyUser : PolicyType()
        /**
         * Default timeout is 30 * 1000 = 30000, passed to the policy unchanged.
         */
        data class DeferredEmptyUser(val timeout: Long = 30 * 1000) : PolicyType()
        /**
         * Unlike the timeout, the listener has no default and must always be supplied.
         */
        data class DeferredSpecificUser(val userID: String, val timeout: Long = 30 * 1000,
                                        val onDeferredDisconnectListener: DeferredDisconnectListener) : PolicyType()
    }

    override fun setDisconnectListener(disconnectListener: OnDisconnectListener) {
        memberDisconnectPolicy.setDisconnectListener(disconnectListener)
    }

    companion object {
        /**
         * Objects match by equality, data classes by type; unknown input or null falls back to
         * EmptyUserPolicy, not NeverPolicy.
         */
        fun create(policyType: Any): SyroRioDisconnectPolicy {
            return when (policyType) {
                PolicyType.Never -> SyroRioDisconnectPolicy(NeverPolicy())
                PolicyType.EmptyUser -> SyroRioDisconnectPolicy(EmptyUserPolicy())
                is PolicyType.DeferredSpecificUser -> SyroRioDisconnectPolicy(DeferredSpecificMemberDisconnectPolicy(policyType.userID, policyType.timeout, policyType.onDeferredDisconnectListener))
                is PolicyType.DeferredEmptyUser -> SyroRioDisconnectPolicy(DeferredEmptyUserPolicy(policyType.timeout))
                else -> SyroRioDisconnectPolicy(EmptyUserPolicy())
            }
        }
    }
}
