package com.raltetix.remotecall.rtc.host.pns.data

import json.GsonProvider
import app.protocol.FeatureType
import app.protocol.MessageType
import com.google.gson.reflect.TypeToken

/**
 * Room Server 로부터 받아온 데이터 객체
 *
 * @param clientId
 * - card : 클라이언트 접속 ID
 * - room : Room ID
 *
 * @param type 메시지의 타입. [MessageType]
 *
 * @param category 메시지의 카테고리. [FeatureType]
 *
 * @param messageId [FeatureType]의 상세 구분자 [BaseMessage]
 *
 * @param message
 * - empty : null 가능. 메시지가 없는 경우 null.
 * - nullable : 절대 null 이 아님. null 인 경우 Exception 발생.
 *
 */
open class PnsData<T>(
    val clientId: String = "",
    val type: MessageType = MessageType.Unknown,
    val category: FeatureType = FeatureType.Unknown,
    val messageId: Int = -1,
    private val message: T? = null,
) {
    companion object {
        fun <T> empty(clientId: String, type: MessageType, category: FeatureType, messageId: Int) =
            PnsData<T>(clientId, type, category, messageId, null)
    }

    /**
     * Throws IllegalArgumentException when message is null, which is always the case for instances
     * made by empty(); check isEmpty first.
     */
    fun getMessage(): T {
        if (message == null) {
            throw IllegalArgumentException("message is empty")
        } else {
            return message
        }
    }

    /**
     * Converts message to TRANSFORMED by a JSON round trip that matches fields by name, so it
     * works whatever runtime type message holds. It throws like getMessage when empty.
     */
    inline fun <reified TRANSFORMED : BaseMessage> extractMessage(): TRANSFORMED {
        val gson = GsonProvider().create()
        return gson.fromJson(gson.toJson(getMessage()), TRANSFORMED::class.java)
    }

    /**
     * With the defaults only type is compared, so isActionOf() is true for any Action.
     */
    fun isActionOf(category: FeatureType = this.category, messageId: Int = this.messageId) =
        type == MessageType.Action && this.category == category && this.messageId == messageId

    fun isEventOf(category: FeatureType = this.category, messageId: Int = this.messageId) =
        type == MessageType.Event && this.category == category && this.messageId == messageId

    fun isInformationOf(category: FeatureType = this.category, messageId: Int = this.messageId) =
        type == MessageType.Information && this.category == category && this.messageId == messageId

    fun isRequestOf(category: FeatureType = this.category, messageId: Int = this.messageId) =
        type == MessageType.Request && this.category == category && this.messageId == messageId

    fun isResponseOf(category: FeatureType = this.category, messageId: Int = this.messageId) =
        type == MessageType.Response && this.category == category && this.messageId == messageId

    /**
     * True only when type, category and messageId all match and clientId differs; a failed require
     * yields false instead of throwing.
     */
    fun isResponseOf(request: PnsData<BaseMessage>) = runCatching {
        require(clientId != request.clientId)
        require(type == request.type)
        require(category == request.category)
        require(messageId == request.messageId)
        true
    }.getOrDefault(false)

    fun isEmpty() = message == null

    /**
     * [BaseMessage]로 한정된 클래스 리턴이 아닌 [TRANSFORMED] 제네릭으로 형변환 해주는 함수.
     */
    inline fun <reified TRANSFORMED : BaseMessage> transform(): PnsData<TRANSFORMED> {
        // Serializes the whole object, private message included. The anonymous TypeToken carries
        // the reified TRANSFORMED as the type argument, so message is rebuilt as TRANSFORMED.
        val gson = GsonProvider().create()
        return gson.fromJson(
            /* json =          */ gson.toJson(this),
            /* typeOfT =       */ object : TypeToken<PnsData<TRANSFORMED>>() {}.type,
        )
    }
}
