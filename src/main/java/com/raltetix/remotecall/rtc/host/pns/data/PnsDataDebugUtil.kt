/*
 * Turns a PnsData message into a multi-line text for debug output. The toDebugString extension
 * labels the sender, prints the type and category as name plus raw value, and asks messageIdText
 * to name the messageId. That name depends on the category. The message body, if present, is
 * serialized through ControlDump.toJson. Message ids that match no known pair fall back to the
 * bare number.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import app.adapters.ControlDump
import app.protocol.FeatureType
import app.protocol.FileCommand
import app.protocol.PacketType

object PnsDataDebugUtil {
    /**
     * The result has five lines in a fixed order: sender, type, category, messageId, message. An
     * empty message makes the last line the text "null".
     */
    fun PnsData<*>.toDebugString(
        topicPath: String,
        roomId: String,
        clientId: String,
    ): String {
        val copy = this
        // The sender id is compared with clientId before roomId. If both arguments are equal, a
        // matching sender is labelled "this". Any other id is printed as is.
        val whoClientId = when (copy.clientId) {
            clientId -> "this"
            roomId -> "room"
            else -> copy.clientId
        }
        val typeStr = copy.type.name + "(${copy.type.value})"
        val categoryStr = copy.category.name + "(${copy.category.value})"
        val messageIdStr = messageIdText(copy.category, copy.messageId)
        // isEmpty is checked first because getMessage throws IllegalArgumentException when the
        // message is null.
        val messageStr = if (copy.isEmpty()) null else copy.getMessage()?.let {
            "message : " + ControlDump.toJson(it)
        }
        return "clientId : $whoClientId\ntype : $typeStr\ncategory : $categoryStr\nmessageId : $messageIdStr\n$messageStr"
    }

    /**
     * The branches are tried top to bottom and the first match wins. For example, Member with 2
     * gives "Leave(2)", and Drawing with 9 falls through to "9".
     */
    private fun messageIdText(category: FeatureType, messageId: Int) = when {
        category == FeatureType.VoiceChat && messageId == 2 -> {
            "StartConfirm($messageId)"
        }

        category == FeatureType.Member && messageId == 0 -> "Join($messageId)"
        category == FeatureType.Member && messageId == 1 -> "Welcome($messageId)"
        category == FeatureType.Member && messageId == 2 -> "Leave($messageId)"
        category == FeatureType.Member && messageId == 3 -> "ForceLeave($messageId)"
        category == FeatureType.Member && messageId == 4 -> "CancelToForceLeave($messageId)"

        category == FeatureType.VoiceChat && messageId == 0 -> "Start($messageId)"
        category == FeatureType.VoiceChat && messageId == 1 -> "Stop($messageId)"
        category == FeatureType.VoiceChat && messageId == 3 -> "StartReject($messageId)"
        category == FeatureType.VoiceChat && messageId == 6 -> "Ready($messageId)"
        category == FeatureType.VoiceChat && messageId == 8 -> "error($messageId)"

        category == FeatureType.Drawing && messageId == 0 -> "Start($messageId)"
        category == FeatureType.Drawing && messageId == 1 -> "Stop($messageId)"
        category == FeatureType.Drawing && messageId == 2 -> "Info($messageId)"
        category == FeatureType.Drawing && messageId == 3 -> "Data($messageId)"
        category == FeatureType.Drawing && messageId == 4 -> "Clear($messageId)"

        category == FeatureType.Connection && messageId == 0 -> "SDP($messageId)"
        category == FeatureType.Connection && messageId == 1 -> "ICE($messageId)"
        // The keep-alive codes come from PacketType. If one of them equals 0 or 1, the SDP or ICE
        // branch above takes it. If one falls in 100..200, this branch wins over
        // MediaServerMessage, because it comes first.
        category == FeatureType.Connection && messageId == PacketType.START.code -> "KeepAliveStart($messageId)"
        category == FeatureType.Connection && messageId == PacketType.DATA.code -> "KeepAliveData($messageId)"
        category == FeatureType.Connection && messageId == PacketType.STOP.code -> "KeepAliveStop($messageId)"
        // The range is inclusive at both ends. Connection with 150 gives
        // "MediaServerMessage(150)".
        category == FeatureType.Connection && (messageId in 100..200) -> "MediaServerMessage($messageId)"

        category == FeatureType.Status && messageId == 0 -> "Ready($messageId)"
        category == FeatureType.Status && messageId == 2 -> "Pause($messageId)"
        category == FeatureType.Status && messageId == 3 -> "Resume($messageId)"
        category == FeatureType.Status && messageId == 4 -> "AcceptResume($messageId)"
        category == FeatureType.Status && messageId == 5 -> "RejectResume($messageId)"

        category == FeatureType.Camera && messageId == 0 -> "ChangeToMpMode($messageId)"
        category == FeatureType.Camera && messageId == 1 -> "ChangeToVpMode($messageId)"
        category == FeatureType.Camera && messageId == 2 -> "ConfirmChangeToVpMode($messageId)"
        category == FeatureType.Camera && messageId == 3 -> "RejectChangeToVpMode($messageId)"
        category == FeatureType.Camera && messageId == 4 -> "ChangeToRearCamera($messageId)"
        category == FeatureType.Camera && messageId == 5 -> "ChangeToFrontCamera($messageId)"
        category == FeatureType.Camera && messageId == 6 -> "ConfirmChangeToFrontCamera($messageId)"
        category == FeatureType.Camera && messageId == 7 -> "RejectChangeToFrontCamera($messageId)"

        category == FeatureType.ArMode && messageId == 0 -> "RequestStart($messageId)"
        category == FeatureType.ArMode && messageId == 1 -> "Stop($messageId)"
        category == FeatureType.ArMode && messageId == 3 -> "Touch($messageId)"
        category == FeatureType.ArMode && messageId == 5 -> "CreateObject($messageId)"
        category == FeatureType.ArMode && messageId == 6 -> "TransformObject($messageId)"
        category == FeatureType.ArMode && messageId == 7 -> "EditComment($messageId)"
        category == FeatureType.ArMode && messageId == 8 -> "DeleteObject($messageId)"

        // FileTransfer ids are named after the FileCommand entry whose value matches. The any
        // check guarantees that first finds an entry, so it cannot throw. If several entries share
        // a value, the first one in values() order supplies the name.
        category == FeatureType.FileTransfer && FileCommand.values().any {
            it.value == messageId
        } -> "${FileCommand.values().first { it.value == messageId }.name}($messageId)"

        else -> messageId.toString()
    }
}
