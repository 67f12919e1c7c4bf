/*
 * Keep-alive payload carrying an interval that defaults to 4000.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataKeepAlive(val keepAliveInfo : KeepAliveInfo) : BaseMessage() {
    data class KeepAliveInfo(val interval : Int = 4000)
}
