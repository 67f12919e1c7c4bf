/*
 * Wraps a ReConnectPolicy selected by PolicyType, logging each tryConnect before forwarding it and
 * passing isConnecting and stop through unchanged.
 */
package com.raltetix.commons.net.socket.compat.policy

import logging.Logger2
import app.callback.Startable
import com.raltetix.commons.net.socket.compat.policy.reconnect.NotReconnectPolicy
import com.raltetix.commons.net.socket.compat.policy.reconnect.ReConnectPolicy

class SyroRioReConnectPolicy(private val reConnectPolicyDelegate: ReConnectPolicy) : ReConnectPolicy {

    override fun tryConnect(reConnectable: Startable): Boolean {
        // Logs the delegate's toString on every attempt.
        Logger2.debug("reConnectPolicyDelegate.$reConnectPolicyDelegate")
        return reConnectPolicyDelegate.tryConnect(reConnectable)
    }

    override fun isConnecting(): Boolean =
        reConnectPolicyDelegate.isConnecting

    override fun stop() {
        reConnectPolicyDelegate.stop()
    }

    sealed class PolicyType {
        object Not : PolicyType()
        /**
         * Defaults are 100 times, 5000 delay and no listener, handed to ReTryConnectPolicy as
         * given.
         */
        data class Retry(val times: Int = 100, val delayTimeMs: Long = 5000, val onReconnectListener: OnReconnectListener? = null) : PolicyType()
    }

    companion object {
        /**
         * Anything not matching, including null, falls back to NotReconnectPolicy, the same result
         * as PolicyType.Not.
         */
        fun create(policyType: Any): SyroRioReConnectPolicy {
            return when (policyType) {
                PolicyType.Not -> SyroRioReConnectPolicy(NotReconnectPolicy())
                is PolicyType.Retry -> SyroRioReConnectPolicy(ReTryConnectPolicy(policyType.times, policyType.delayTimeMs, policyType.onReconnectListener))
                else -> SyroRioReConnectPolicy(NotReconnectPolicy())
            }
        }
    }
}
