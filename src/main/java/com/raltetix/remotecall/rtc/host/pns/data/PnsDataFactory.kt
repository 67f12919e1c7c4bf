/*
 * Builds the outgoing protocol messages the host sends, each as a fresh PnsData (or
 * PnsDataWillMessage) tagged with the target client id, a MessageType, a FeatureType and an
 * integer command code. Functions without a payload go through PnsData.empty, while the others
 * wrap a payload object built from their arguments. The object holds no state, so calls can be
 * made in any order and from any caller in the module. Answers reuse the command code of the
 * message they answer and differ from it in MessageType. For example, an ArMode create request is
 * Action/5 and its answer is Information/5, so the two sides must keep these code pairs in step.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import ftp.FtpFile
import ftp.FtpFileUtilKt
import app.protocol.FeatureType
import app.protocol.FileCommand
import app.protocol.MessageType
import app.protocol.NotifyKind
import app.protocol.PacketType
import app.protocol.StatusData
import app.protocol.TriState

/**
 * Being internal, the factory is visible only inside this module, and it has no fields, so every
 * call depends only on its arguments.
 */
internal object PnsDataFactory {

    /**
     * Unlike the other builders, the command code here comes from PacketType.DATA.code rather than
     * a literal, so the keep-alive follows that enum if its code changes.
     */
    fun sendToKeepAliveData(clientId: String): PnsData<Unit> {
        return PnsData.empty(clientId, MessageType.Event, FeatureType.Connection, PacketType.DATA.code)
    }

    /**
     * Uses the same payload builder as join but is sent as Information with code 1, where join is
     * Event with code 0. When the second server id is omitted, the default value is passed through
     * unchanged.
     */
    fun welcome(clientId: String, pushServerId: String, syroRioServerId: String = ""): PnsData<MessageDataJoinWelcome> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.Member,
            1,
            MessageDataJoinWelcome.create(pushServerId, syroRioServerId)
        )
    }

    /**
     * Both the single-entry monitor list and the status block are created from the same
     * StatusData, so they describe one snapshot of the host.
     */
    fun hostReady(clientId: String, data: StatusData): PnsData<MessageDataStatus> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.Status,
            0,
            MessageDataStatus(listOf(MessageDataStatus.Monitor.create(data)), MessageDataStatus.Status.create(data))
        )
    }

    /**
     * Member codes used in this object are 0 join, 1 welcome, 2 leave, and 3 and 4 for the
     * will-message pair further down.
     */
    fun join(clientId: String, pushServerId: String, syrorioId: String): PnsData<MessageDataJoinWelcome> {
        return PnsData(
            clientId,
            MessageType.Event,
            FeatureType.Member,
            0,
            MessageDataJoinWelcome.create(pushServerId, syrorioId)
        )
    }

    /**
     * Carries no payload, so the receiver can identify the leaving member only through clientId
     * and the Member/2 code.
     */
    fun leave(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Member,
            2
        )
    }

    /**
     * Camera code 0 is kept apart from code 1 in cameraModeChanged and from codes 4 and 5 in the
     * camera switches, so the receiver tells them apart by code alone.
     */
    fun changeToScreenMode(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Camera,
            0
        )
    }

    /**
     * Drawing codes used in this object are 0 start, 1 stop and 4 clear.
     */
    fun startDrawingMode(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Drawing,
            0
        )
    }

    fun stopDrawingMode(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Drawing,
            1
        )
    }

    /**
     * Same feature and code as stopDrawingMode; only the MessageType differs (Action instead of
     * Event), and that type is what the receiver must branch on.
     */
    fun stopDrawingModeForSelf(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Action,
            FeatureType.Drawing,
            1
        )
    }

    /**
     * The first payload field is fixed at 1 here and in iceCandidate, while messageId comes from
     * the caller. The offer and the candidates share FeatureType.Connection and are told apart by
     * codes 0 and 1.
     */
    fun sdpOffer(clientId: String, messageId: Int, sdp: String): PnsData<MessageDataConnectionSdp> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.Connection,
            0,
            MessageDataConnectionSdp(1, messageId, sdp)
        )
    }

    /**
     * lineIndex, sdpMid and candidate are passed through in that order, so reordering the call
     * arguments would silently swap fields of the same type.
     */
    fun iceCandidate(clientId: String, messageId: Int, lineIndex: Int, sdpMid: String, candidate: String): PnsData<MessageDataConnectionIce> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.Connection,
            1,
            MessageDataConnectionIce(1, messageId, lineIndex, sdpMid, candidate)
        )
    }

    /**
     * ArMode request codes used in this object are 3 touch, 5 create, 6 transform, 7 edit comment
     * and 8 delete. Each request is sent as Action, and the matching response builder below reuses
     * the same code.
     */
    fun requestDeleteObjectForSelf(clientId: String, target: Int): PnsData<MessageBelteTra.DeleteObjectRequest> {
        return PnsData(
            clientId,
            MessageType.Action,
            FeatureType.ArMode,
            8,
            MessageBelteTra.DeleteObjectRequest(MessageBelteTra.DeleteObjectRequest.TargetObject(target))
        )
    }

    fun requestEditCommentForSelf(clientId: String, target: Int, comment: String): PnsData<MessageBelteTra.EditCommentRequest> {
        return PnsData(
            clientId,
            MessageType.Action,
            FeatureType.ArMode,
            7,
            MessageBelteTra.EditCommentRequest(MessageBelteTra.EditCommentRequest.TargetObject(target, comment))
        )
    }

    /**
     * TargetObject here takes target, rotate, position and multiple in that order, which differs
     * from the create request's type, position, rotate and multiple. Both are positional, so the
     * argument order must match each constructor.
     */
    fun requestTransformObjectForSelf(clientId: String, target: Int, rotate: Int, x: Float, y: Float, multiple: Int): PnsData<MessageBelteTra.TransformObjectRequest> {
        return PnsData(
            clientId,
            MessageType.Action,
            FeatureType.ArMode,
            6,
            MessageBelteTra.TransformObjectRequest(
                MessageBelteTra.TransformObjectRequest.TargetObject(
                    target,
                    rotate,
                    ScreenPosition(x, y),
                    multiple
                )
            )
        )
    }

    /**
     * x and y are combined into one ScreenPosition, and type takes the place that the object id
     * holds in the other requests.
     */
    fun requestCreateObjectForSelf(clientId: String, type: Int, x: Float, y: Float, rotate: Int, multiple: Int): PnsData<MessageBelteTra.CreateObjectRequest> {
        return PnsData(
            clientId,
            MessageType.Action,
            FeatureType.ArMode,
            5,
            MessageBelteTra.CreateObjectRequest(
                MessageBelteTra.CreateObjectRequest.TargetObject(
                    type,
                    ScreenPosition(x, y),
                    rotate,
                    multiple
                )
            )
        )
    }

    /**
     * Every success response in this group fills ResultObject with the object id and leaves the
     * error null. The fail variants do the reverse, so exactly one of the two is set, except for
     * the cancel case below.
     */
    fun responseDeleteObjectSuccess(clientId: String, objectId: Int): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            8,
            MessageBelteTra.CommonResponse(MessageBelteTra.CommonResponse.ResultObject(objectId), null)
        )
    }

    /**
     * code, errorCode and errorMessage are copied into ErrorMessage unchanged. The two strings may
     * be null, so an error can carry only the numeric code.
     */
    fun responseDeleteObjectFail(clientId: String, code: Int, errorCode: String?, errorMessage: String?): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            8,
            MessageBelteTra.CommonResponse(null, MessageBelteTra.CommonResponse.ErrorMessage(code, errorCode, errorMessage))
        )
    }

    fun responseEditCommentSuccess(clientId: String, objectId: Int): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            7,
            MessageBelteTra.CommonResponse(MessageBelteTra.CommonResponse.ResultObject(objectId), null)
        )
    }

    fun responseEditCommentFail(clientId: String, code: Int, errorCode: String?, errorMessage: String?): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            7,
            MessageBelteTra.CommonResponse(null, MessageBelteTra.CommonResponse.ErrorMessage(code, errorCode, errorMessage))
        )
    }

    fun responseTransformSuccess(clientId: String, objectId: Int): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            6,
            MessageBelteTra.CommonResponse(MessageBelteTra.CommonResponse.ResultObject(objectId), null)
        )
    }

    fun responseTransformFail(clientId: String, code: Int, errorCode: String?, errorMessage: String?): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            6,
            MessageBelteTra.CommonResponse(null, MessageBelteTra.CommonResponse.ErrorMessage(code, errorCode, errorMessage))
        )
    }

    /**
     * Create (code 5) is the only operation here with three outcomes: success with an id, cancel
     * with neither field, and failure with an error.
     */
    fun responseCreateObjectSuccess(clientId: String, objectId: Int): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            5,
            MessageBelteTra.CommonResponse(MessageBelteTra.CommonResponse.ResultObject(objectId), null)
        )
    }

    /** A creation the agent cancelled: the create answer (ArMode 5) with neither a tag nor an error. */
    fun responseCancelCreateSuccess(clientId: String): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(clientId, MessageType.Information, FeatureType.ArMode, 5, MessageBelteTra.CommonResponse(null, null))
    }

    fun responseCreateObjectFail(clientId: String, code: Int, errorCode: String?, errorMessage: String?): PnsData<MessageBelteTra.CommonResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            5,
            MessageBelteTra.CommonResponse(null, MessageBelteTra.CommonResponse.ErrorMessage(code, errorCode, errorMessage))
        )
    }

    /**
     * object3dLevel and objectRefId are nullable and forwarded as given, so a successful touch can
     * report an id without level or reference data.
     */
    fun responseTouchObjectSuccess(clientId: String, objectId: Int, object3dLevel: Int?, objectRefId: String?): PnsData<MessageBelteTra.TouchObjectResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            3,
            MessageBelteTra.TouchObjectResponse(
                MessageBelteTra.TouchObjectResponse.ResultObject(
                    objectId,
                    object3dLevel,
                    objectRefId
                )
            )
        )
    }

    /**
     * A failed touch is signalled only by a null result object, without an error message, unlike
     * the other fail responses.
     */
    fun responseTouchObjectFail(clientId: String): PnsData<MessageBelteTra.TouchObjectResponse> {
        return PnsData(
            clientId,
            MessageType.Information,
            FeatureType.ArMode,
            3,
            MessageBelteTra.TouchObjectResponse(null)
        )
    }

    /**
     * Sent as Action like stopDrawingModeForSelf, so both are addressed the same way and differ
     * only in code 1 versus 4.
     */
    fun clearDrawingObjectForSelf(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Action,
            FeatureType.Drawing,
            4
        )
    }

    /**
     * Start is sent as a Request and answered by responseStartAr with Response/0, whereas stop is
     * sent as an Action and announced as an Event with the same code 1.
     */
    fun requestStartAr(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Request,
            FeatureType.ArMode,
            0
        )
    }

    fun requestStopAr(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Action,
            FeatureType.ArMode,
            1
        )
    }

    /**
     * The caller's type value is the whole payload, wrapped in RequestStartArMode.
     */
    fun responseStartAr(clientId: String, type: Int): PnsData<MessageBelteTra.RequestStartArMode> {
        return PnsData(
            clientId,
            MessageType.Response,
            FeatureType.ArMode,
            0,
            MessageBelteTra.RequestStartArMode(type)
        )
    }

    fun responseStopAr(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.ArMode,
            1
        )
    }

    fun requestTouchObjectForSelf(clientId: String, x: Float, y: Float): PnsData<MessageBelteTra.TouchObjectRequest> {
        return PnsData(
            clientId,
            MessageType.Action,
            FeatureType.ArMode,
            3,
            MessageBelteTra.TouchObjectRequest(ScreenPosition(x, y))
        )
    }

    /**
     * Status codes used in this object are 0 host ready, 2 pause, 3 resume, 4 accept resume and 5
     * reject resume. Only the first three are sent as Event or Information.
     */
    fun pause(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Status,
            2
        )
    }

    fun resume(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Status,
            3
        )
    }

    /**
     * The reject code 5 is one above accept's 4, even though reject appears first in this object.
     */
    fun rejectResume(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Status,
            5
        )
    }

    fun acceptResume(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Status,
            4
        )
    }

    /**
     * Control answers use 2 for accept and 3 for reject, the same split as the voice chat answers.
     */
    fun rejectControl(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Control,
            3
        )
    }

    fun acceptControl(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Control,
            2
        )
    }

    /**
     * Screen start is sent as a Response with code 2, and no other Screen message is built here.
     */
    fun screenStart(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Screen,
            2
        )
    }

    /**
     * fromBoolean takes the nullable flag, so the "flash" key is present even when isFlash is
     * null. The rear and front switches differ only in codes 4 and 5.
     */
    fun changeToRearCamera(clientId: String, isFlash: Boolean?): PnsData<Map<String, Int>> {
        return PnsData(
            clientId,
            MessageType.Event,
            FeatureType.Camera,
            4,
            mapOf("flash" to TriState.factory.fromBoolean(isFlash))
        )
    }

    fun changeToFrontCamera(clientId: String, isFlash: Boolean?): PnsData<Map<String, Int>> {
        return PnsData(
            clientId,
            MessageType.Event,
            FeatureType.Camera,
            5,
            mapOf("flash" to TriState.factory.fromBoolean(isFlash))
        )
    }

    /**
     * The on/off state travels only in the code (4 on, 3 off), not in a payload.
     */
    fun flashLight(clientId: String, on: Boolean): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.DeviceControl,
            if (on) 4 else 3
        )
    }

    /**
     * Camera answers use 2 confirm and 3 reject for a mode change, and 6 confirm and 7 reject for
     * the front-camera switch.
     */
    fun confirmCameraMode(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Camera,
            2
        )
    }

    fun rejectCameraMode(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Camera,
            3
        )
    }

    fun cameraModeChanged(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.Camera,
            1
        )
    }

    fun confirmChangeToFrontCamera(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Camera,
            6
        )
    }

    fun rejectChangeToFrontCamera(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.Camera,
            7
        )
    }

    /**
     * The length field is textData.length, which counts UTF-16 chars rather than encoded bytes.
     * For example, "héllo" gives 5 even though it takes 6 bytes in UTF-8. The leading 0 is fixed
     * for every clipboard message.
     */
    fun clipboard(clientId: String, textData: String): PnsData<MessageDataClipboard> {
        return PnsData(
            clientId,
            MessageType.Action,
            FeatureType.Clipboard,
            0,
            MessageDataClipboard(MessageDataClipboard.ClipboardData(0, textData, textData.length))
        )
    }

    /**
     * The caller's MessageDataFtpFileInfo is sent as the payload object itself, unlike
     * ftpFileSendRequest, which wraps a bare FtpFileInfo.
     */
    fun fileSendResponse(clientId: String, message: MessageDataFtpFileInfo): PnsData<MessageDataFtpFileInfo> {
        return PnsData(
            clientId,
            MessageType.Response,
            FeatureType.FileTransfer,
            FileCommand.FileSend.value,
            message
        )
    }

    fun ftpFileSendRequest(clientId: String, ftpFileInfo: FtpFileInfo): PnsData<MessageDataFtpFileInfo> {
        return PnsData(
            clientId,
            MessageType.Request,
            FeatureType.FileTransfer,
            FileCommand.FileSend.value,
            MessageDataFtpFileInfo(ftpFileInfo)
        )
    }

    /**
     * Uses FileCommand.FileState, which is separate from the FileCommand.State used by ftpState,
     * so per-file and whole-transfer state messages are kept apart.
     */
    fun ftpFileState(clientId: String, ftpFileState: FtpFileState): PnsData<MessageDataFtpFileState> {
        return PnsData(
            clientId,
            MessageType.Event,
            FeatureType.FileTransfer,
            FileCommand.FileState.value,
            MessageDataFtpFileState(ftpFileState)
        )
    }

    /**
     * The status and state in the request are always 5 and 0, and only the key varies.
     * ftpStartResponse instead sends whatever FtpState the caller built.
     */
    fun ftpStartRequest(clientId: String, key: String): PnsData<MessageDataFtpState> {
        return PnsData(
            clientId,
            MessageType.Request,
            FeatureType.FileTransfer,
            FileCommand.Start.value,
            MessageDataFtpState(FtpState(key, 5, 0))
        )
    }

    fun ftpStartResponse(clientId: String, ftpState: FtpState): PnsData<MessageDataFtpState> {
        return PnsData(
            clientId,
            MessageType.Response,
            FeatureType.FileTransfer,
            FileCommand.Start.value,
            MessageDataFtpState(ftpState)
        )
    }

    /**
     * The file count and byte total are derived from the same list that is turned into items, so
     * they always agree. For example, files of 100 and 250 bytes give 2 files and 350 bytes. An
     * empty list gives 0, 0 and no items.
     */
    fun ftpRequest(clientId: String, key: String, ftpFiles: List<FtpFile>): PnsData<MessageDataFTPInfo> {
        // Sums the size of every file before mapping, so the total covers exactly the files listed
        // in the items.
        val fileBytesSize = ftpFiles.sumOf { it.size }
        return PnsData(
            clientId,
            MessageType.Request,
            FeatureType.FileTransfer,
            FileCommand.FTP.value,
            MessageDataFTPInfo(
                FtpInfo(
                    key,
                    0,
                    0,
                    0,
                    0,
                    ftpFiles.size,
                    fileBytesSize,
                    ftpFiles.map(FtpFileUtilKt::toFtpItem)
                )
            )
        )
    }

    /**
     * The caller supplies both status and state, unlike ftpStartRequest, which fixes them.
     */
    fun ftpState(clientId: String, key: String, status: Int, state: Int): PnsData<MessageDataFtpState> {
        return PnsData(
            clientId,
            MessageType.Event,
            FeatureType.FileTransfer,
            FileCommand.State.value,
            MessageDataFtpState(FtpState(key, status, state))
        )
    }

    /**
     * VoiceChat codes used in this object are 2 accept, 3 reject, 4 pause, 5 resume and 8 error.
     * Accept and reject are sent as Response and the rest as Event.
     */
    fun pauseVoiceChat(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.VoiceChat,
            4
        )
    }

    fun acceptVoiceChat(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.VoiceChat,
            2
        )
    }

    fun rejectVoiceChat(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Response,
            FeatureType.VoiceChat,
            3
        )
    }

    fun resumeVoiceChat(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.VoiceChat,
            5
        )
    }

    /**
     * The numeric error code is the only payload, wrapped in MessageDataVoiceChatError.
     */
    fun errorDuringVoiceChat(clientId: String, code: Int): PnsData<MessageDataVoiceChatError> {
        return PnsData(
            clientId,
            MessageType.Event,
            FeatureType.VoiceChat,
            8,
            MessageDataVoiceChatError(code)
        )
    }

    /**
     * Builds PnsDataWillMessage rather than PnsData, with a Message of 1 and the caller's size,
     * and a trailing 0. cancelPreviousWill is identical except for Member code 4 instead of 3.
     */
    fun registerWillMessage(clientId: String, size: Int): PnsDataWillMessage {
        return PnsDataWillMessage(clientId, MessageType.Event, FeatureType.Member, 3, PnsDataWillMessage.Message(1, size), 0)
    }

    fun cancelPreviousWill(clientId: String, size: Int): PnsDataWillMessage {
        return PnsDataWillMessage(clientId, MessageType.Event, FeatureType.Member, 4, PnsDataWillMessage.Message(1, size), 0)
    }

    fun ftpResponse(
        clientId: String,
        isAccept: Boolean,
        key: String,
        result: Int,
        fileCount: Int,
        total_length: Long,
        ftpItems: List<FtpItem>
    ): PnsData<MessageDataFTPInfo> {
        // FtpInfo is positional. result goes in the second field, and the fourth field is 1 when
        // the transfer is refused and 0 when it is accepted. The count, total and items are taken
        // from the caller as given, not recomputed from ftpItems.
        return PnsData(
            clientId,
            MessageType.Response,
            FeatureType.FileTransfer,
            FileCommand.FTP.value,
            MessageDataFTPInfo(
                FtpInfo(
                    key,
                    result,
                    0,
                    if (isAccept.not()) 1 else 0,
                    0,
                    fileCount,
                    total_length,
                    ftpItems
                )
            )
        )
    }

    /**
     * The code comes from NotifyKind.Start rather than a literal. reason is always null here, so a
     * refusal carries only RecordState.reject.
     */
    fun responseRecordAgreement(clientId: String, accept: Boolean): PnsData<MessageDataRecordState> {
        return PnsData(
            clientId,
            MessageType.Response,
            FeatureType.LocalRecord,
            NotifyKind.Start.code,
            MessageDataRecordState(
                state = if (accept) RecordState.confirm else RecordState.reject,
                reason = null
            )
        )
    }

    /**
     * A LegalNotice Event with code 0 and no payload; it is the only LegalNotice message built
     * here.
     */
    fun disagreeTerms(clientId: String): PnsData<Unit> {
        return PnsData.empty(
            clientId,
            MessageType.Event,
            FeatureType.LegalNotice,
            0
        )
    }
}
