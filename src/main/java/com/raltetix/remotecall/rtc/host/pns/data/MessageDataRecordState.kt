/*
 * Message carrying a RecordState and an optional integer reason, null by default.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataRecordState(
    val state: RecordState,
    val reason: Int? = null
) : BaseMessage()
