/*
 * Classifies incoming PnsData messages with stateless predicates, so callers can ask which kind of
 * message they hold before handling it. Most checks pair a FeatureType category with a numeric
 * message id through PnsData's isEventOf, isRequestOf, isResponseOf, isInformationOf and
 * isActionOf helpers, so the same category and id can mean different things depending on the
 * message type. A few checks match on category alone and therefore overlap the narrower ones; a
 * message can satisfy more than one predicate.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import json.GsonProvider
import app.protocol.FeatureType
import app.protocol.FileCommand
import app.protocol.NotifyKind
import app.protocol.PacketType

object PnsDataFilter {
    /**
     * Matches every ArMode message, including the start and stop ids that isBelteTraStart and
     * isBelteTraStop single out.
     */
    fun isBelteTra(data: PnsData<*>) = data.category == FeatureType.ArMode

    fun isBelteTraStart(data: PnsData<*>) =
        data.category == FeatureType.ArMode && data.messageId == 0

    fun isBelteTraStop(data: PnsData<*>) =
        data.category == FeatureType.ArMode && data.messageId == 1

    fun isCancelToForceLeave(data: PnsData<*>) = data.isEventOf(FeatureType.Member, 4)

    fun isChangeToFrontCamera(data: PnsData<*>) =
        data.isRequestOf(FeatureType.Camera, 5)

    fun isChangeToRearCamera(data: PnsData<*>) =
        data.isActionOf(FeatureType.Camera, 4)

    fun isChangeToScreenMode(data: PnsData<*>) =
        data.isActionOf(FeatureType.Camera, 0)

    fun isClipboard(data: PnsData<*>) = data.category == FeatureType.Clipboard

    fun isConnectionIce(data: PnsData<*>) =
        data.isInformationOf(FeatureType.Connection, 1)

    fun isConnectionSdp(data: PnsData<*>) =
        data.isInformationOf(FeatureType.Connection, 0)

    fun isControl(data: PnsData<*>) = data.category == FeatureType.Control

    /**
     * True for DeviceControl actions with id 0, 1 or 2 only; ids 3 and 4 are left to isFlashOff
     * and isFlashOn, so a flash message is not also reported as device control.
     */
    fun isDeviceControl(data: PnsData<*>) =
        listOf(
            0,
            2,
            1
        ).any { data.isActionOf(FeatureType.DeviceControl, it) }

    /**
     * Only the category is passed here, unlike every other isActionOf call in this object.
     */
    fun isDirectionGuide(data: PnsData<*>) =
        data.isActionOf(FeatureType.Direction)

    /**
     * Like isBelteTra, this is also true for the drawing start and stop ids 0 and 1.
     */
    fun isDrawing(data: PnsData<*>) = data.category == FeatureType.Drawing

    fun isDrawingModeStart(data: PnsData<*>) =
        data.category == FeatureType.Drawing && data.messageId == 0

    fun isDrawingModeStop(data: PnsData<*>) =
        data.category == FeatureType.Drawing && data.messageId == 1

    fun isFlashOff(data: PnsData<*>) =
        data.isActionOf(FeatureType.DeviceControl, 3)

    fun isFlashOn(data: PnsData<*>) =
        data.isActionOf(FeatureType.DeviceControl, 4)

    fun isForceLeave(data: PnsData<*>) = data.isEventOf(FeatureType.Member, 3)

    /**
     * File-transfer ids come from FileCommand values, and the message type tells request, response
     * and event apart; for example, FileSend backs both isFtpFileSendRequest and
     * isFtpFileSendResponse.
     */
    fun isFtpFileSendRequest(data: PnsData<*>) =
        data.isRequestOf(FeatureType.FileTransfer, FileCommand.FileSend.value)

    fun isFtpFileSendResponse(data: PnsData<*>) =
        data.isResponseOf(FeatureType.FileTransfer, FileCommand.FileSend.value)

    fun isFtpFileState(data: PnsData<*>) =
        data.isEventOf(FeatureType.FileTransfer, FileCommand.FileState.value)

    fun isFtpRequest(data: PnsData<*>) =
        data.isRequestOf(FeatureType.FileTransfer, FileCommand.FTP.value)

    fun isFtpResponse(data: PnsData<*>) =
        data.isResponseOf(FeatureType.FileTransfer, FileCommand.FTP.value)

    /**
     * Returns true only when data is an FTP response and then accepts its decoded
     * MessageDataFTPInfo; for any other message then is never called and the result is false.
     */
    fun isFtpResponseAnd(data: PnsData<*>, then: (MessageDataFTPInfo) -> Boolean): Boolean {
        if (isFtpResponse(data)) {
            // Round-trip the message through JSON to read it as FTP info
            val gson = GsonProvider().create()
            // Serializing the generic message and parsing it back lets Gson map whatever payload
            // type it holds onto MessageDataFTPInfo fields; a new Gson instance is built on every
            // call.
            if (then(gson.fromJson(gson.toJson(data.getMessage()), MessageDataFTPInfo::class.java))) return true
        }
        return false
    }

    fun isFtpStartRequest(data: PnsData<*>) =
        data.isRequestOf(FeatureType.FileTransfer, FileCommand.Start.value)

    fun isFtpStartResponse(data: PnsData<*>) =
        data.isResponseOf(FeatureType.FileTransfer, FileCommand.Start.value)

    fun isFtpState(data: PnsData<*>) =
        data.isEventOf(FeatureType.FileTransfer, FileCommand.State.value)

    fun isJoin(data: PnsData<*>) = data.isEventOf(FeatureType.Member, 0)

    /**
     * Keep-alive reuses the Connection category with PacketType codes as action ids, apart from
     * isConnectionSdp and isConnectionIce, which match information messages.
     */
    fun isKeepAliveStart(data: PnsData<*>) =
        data.isActionOf(FeatureType.Connection, PacketType.START.code)

    fun isKeepAliveStop(data: PnsData<*>) =
        data.isActionOf(FeatureType.Connection, PacketType.STOP.code)

    fun isLaserPointer(data: PnsData<*>) = data.category == FeatureType.LaserPointer

    fun isLeave(data: PnsData<*>) = data.isEventOf(FeatureType.Member, 2)

    fun isPause(data: PnsData<*>) = data.isEventOf(FeatureType.Status, 2)

    fun isPauseVoiceChat(data: PnsData<*>) =
        data.isEventOf(FeatureType.VoiceChat, 4)

    fun isReady(data: PnsData<*>) =
        data.isInformationOf(FeatureType.Status, 0)

    /**
     * Local-record ids come from NotifyKind codes: Start as a request is the consent request, and
     * State as an event is the status report.
     */
    fun isRecordConsentRequest(data: PnsData<*>) =
        data.isRequestOf(FeatureType.LocalRecord, NotifyKind.Start.code)

    fun isRecordStatus(data: PnsData<*>) =
        data.isEventOf(FeatureType.LocalRecord, NotifyKind.State.code)

    fun isRequestCameraMode(data: PnsData<*>) =
        data.isRequestOf(FeatureType.Camera, 1)

    fun isRequestControl(data: PnsData<*>) =
        data.isRequestOf(FeatureType.Control, 0)

    /**
     * Shares Status id 3 with isResume; the two differ only in that this matches a request and
     * isResume an event.
     */
    fun isRequestResume(data: PnsData<*>) =
        data.isRequestOf(FeatureType.Status, 3)

    fun isRequestVoiceChat(data: PnsData<*>) =
        data.isRequestOf(FeatureType.VoiceChat, 0)

    fun isResume(data: PnsData<*>) =
        data.isEventOf(FeatureType.Status, 3)

    fun isResumeVoiceChat(data: PnsData<*>) =
        data.isEventOf(FeatureType.VoiceChat, 5)

    fun isScreenStartRequest(data: PnsData<*>) = data.isRequestOf(FeatureType.Screen, 0)

    /**
     * Unlike the pause and resume voice-chat checks, which match events, this matches a VoiceChat
     * request.
     */
    fun isStopVoiceChat(data: PnsData<*>) =
        data.isRequestOf(FeatureType.VoiceChat, 1)

    fun isVoiceChatError(data: PnsData<*>) =
        data.isEventOf(FeatureType.VoiceChat, 8)

    fun isVoiceChatReady(data: PnsData<*>) =
        data.isEventOf(FeatureType.VoiceChat, 6)

    fun isWelcome(data: PnsData<*>) =
        data.isInformationOf(FeatureType.Member, 1)
}
