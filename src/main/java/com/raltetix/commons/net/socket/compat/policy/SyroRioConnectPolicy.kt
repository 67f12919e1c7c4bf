/*
 * Wraps one MemberConnectPolicy chosen from a PolicyType and forwards await and isCompleted to it.
 * The same wrapped object is also handed out as the member-change callback, so member updates and
 * completion checks act on one shared state.
 */
package com.raltetix.commons.net.socket.compat.policy

import com.raltetix.commons.net.socket.compat.policy.connect.AnyConnectPolicy
import com.raltetix.commons.net.socket.compat.policy.connect.AnyOneMemberConnectPolicy
import com.raltetix.commons.net.socket.compat.policy.connect.ConnectPolicy
import com.raltetix.commons.net.socket.compat.policy.connect.MemberConnectPolicy
import com.raltetix.commons.net.socket.compat.policy.connect.SpecificMemberConnectPolicy
import com.raltetix.commons.net.socket.rsnetcl.callback.OnMemberChangedCallback

class SyroRioConnectPolicy private constructor(private val memberConnectPolicy: MemberConnectPolicy) : ConnectPolicy {

    sealed class PolicyType {
        object Any : PolicyType()
        object AnyOne : PolicyType()
        data class SpecificUser(val userId: String) : PolicyType()
    }

    companion object {
        /**
         * Objects match by equality and SpecificUser by type; anything else, including null, falls
         * back to AnyConnectPolicy, the same as PolicyType.Any.
         */
        fun create(policyType: Any): SyroRioConnectPolicy {
            return when (policyType) {
                PolicyType.Any -> SyroRioConnectPolicy(AnyConnectPolicy())
                PolicyType.AnyOne -> SyroRioConnectPolicy(AnyOneMemberConnectPolicy())
                is PolicyType.SpecificUser -> SyroRioConnectPolicy(SpecificMemberConnectPolicy(policyType.userId))
                else -> SyroRioConnectPolicy(AnyConnectPolicy())
            }
        }
    }

    override fun await(): Boolean {
        return memberConnectPolicy.await()
    }

    /**
     * Returns the wrapped policy itself, so registering it feeds member changes into the state
     * that await reads.
     */
    fun getMemberChangeListener(): OnMemberChangedCallback {
        return memberConnectPolicy
    }

    override fun isCompleted(): Boolean =
        memberConnectPolicy.isCompleted
}
