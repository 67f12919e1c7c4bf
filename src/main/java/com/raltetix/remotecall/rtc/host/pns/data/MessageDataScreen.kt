/*
 * Message whose whole payload is a single integer sendType.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataScreen(
    val sendType: Int
) : BaseMessage()
