package com.raltetix.remotecall.rtc.host.pns.data

/**
 * code is passed through as a raw Int, with no mapping or validation here.
 */
data class MessageDataVoiceChatError(
    val code: Int
) : BaseMessage()
