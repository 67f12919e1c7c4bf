/*
 * Builds the join-welcome message payload as a BaseMessage that holds user, system,
 * connected-server and feature-option records. The companion's create function is the entry point:
 * it reads the current controller and the application context through singleton holders at call
 * time. It fills the system record from the device locale, model, OS release and network type, and
 * takes the server IDs from its arguments. The nested data classes only carry values and keep no
 * shared state.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import android.os.Build
import app.adapters.AppContextHolder
import app.adapters.ControllableHolder
import adapters.NetworkTypeInfo
import com.raltetix.control.ControllableType
import java.util.Locale

open class MessageDataJoinWelcome(val userInfo : UserInfo, val sysInfo : SystemInfo, val serverInfo : ConnectedServerInfo, val option: Option) :
    BaseMessage() {

    companion object {
        /**
         * File transfer is advertised as supported only when an syroRioServerId is passed. With the
         * default value it is NOT_SUPPORT, while the other four options are always SUPPORT.
         */
        fun create(pushServerId : String, syroRioServerId : String = "") : MessageDataJoinWelcome {
            return MessageDataJoinWelcome(
                createUserInfo(), getSystemInfo(),
                ConnectedServerInfo(pushServerId, syroRioServerId),
                Option(
                    Option.SUPPORT,
                    Option.SUPPORT,
                    Option.SUPPORT,
                    Option.SUPPORT,
                    if (syroRioServerId.isEmpty()) Option.NOT_SUPPORT else Option.SUPPORT
                )
            )
        }

        /**
         * Only controlType varies here: it is the current controller type's alias, or the
         * NotSupported alias when there is no controller or its type is null. Every other field is
         * a fixed constant.
         */
        protected fun createUserInfo() : UserInfo {
            val sdk = ControllableHolder.INSTANCE.controller
            val sdktype = sdk?.type?.alias ?: ControllableType.NotSupported.alias
            return UserInfo(
                null, 1, 0, 1,
                1, 1, 0, "7.6.1.245", sdktype
            )
        }

        /**
         * The SDK level is wrapped in text, so SDK_INT 33 gives "(targetSDK 33)". networkType
         * stays null when no network type is found.
         */
        protected fun getSystemInfo() : SystemInfo {
            return SystemInfo(
                Locale.getDefault().language, null, null, Build.MODEL, 3, Build.VERSION.RELEASE, "(targetSDK " + Build.VERSION.SDK_INT + ")", getNetworkType()?.code
            )
        }

        /**
         * Builds a new NetworkTypeInfo from the application context on every call.
         */
        private fun getNetworkType(): NetworkTypeInfo.NetworkType? {
            val ctx = AppContextHolder.getInstance().applicationContext
            val networkTypeInfo = NetworkTypeInfo(ctx)
            return networkTypeInfo.networkType
        }
    }

    data class UserInfo(
        val userName: String? = null, val clientType: Int, val product: Int, val productType: Int, val appType: Int,
        val protocolType : Int, val owner : Int, val appVersion : String, val controlType : String)

    data class SystemInfo(
        val language: String, val browserCode: Int?, val browserVersion: String?, val deviceModel: String,
        val osCode: Int, val osName: String, val osVersion: String, val networkType: Int?)

    data class ConnectedServerInfo(val pnsId: String = "", val syrorioId: String = "")

    /**
     * Each flag holds NOT_SUPPORT (0) or SUPPORT (1) and is nullable.
     */
    data class Option(val viewerSideRecordingAvailable : Int?, val viewerSendFTP : Int?, val viewerReceiveFTP : Int?, val audioAvailable: Int?, val fileTransferAvailable: Int?) {
        companion object {
            const val NOT_SUPPORT = 0
            const val SUPPORT = 1
        }
    }
}
