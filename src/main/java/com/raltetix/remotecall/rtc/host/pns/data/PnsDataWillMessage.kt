/*
 * PnsData subtype whose payload is an owner and token index, with optional method, delay, url,
 * header and body settings kept private.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import app.protocol.FeatureType
import app.protocol.MessageType

class PnsDataWillMessage(
    clientId: String = "",
    type: MessageType = MessageType.Unknown,
    category: FeatureType = FeatureType.Unknown,
    messageId: Int = -1,
    message: Message,
    private val method: Int = -1,
    private val delayTime: Long? = null,
    private val url: String? = null,
    private val header: List<String>? = null,
    private val body: String? = null
) : PnsData<PnsDataWillMessage.Message>(clientId, type, category, messageId, message) {
    /**
     * Without a delayTime this is 10 * 1000 = 10000 ms.
     */
    val delayTimeMillis: Long
        get() = (delayTime ?: 10 * 1000L)

    data class Message(
        val owner: Int,
        val tokenIndex: Int
    )
}
