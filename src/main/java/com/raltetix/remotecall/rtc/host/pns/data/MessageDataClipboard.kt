/*
 * Wraps one serializable clipboard record (a format code, text data and a size) as a message.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class MessageDataClipboard(
    val clipboardData: ClipboardData
) : BaseMessage() {
    data class ClipboardData(
        val format: Int,
        val data: String,
        val size: Int
    ) : Serializable
}
