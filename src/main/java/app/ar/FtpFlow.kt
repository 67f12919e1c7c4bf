/*
 * Runs file transfer over the PNS signaling session in both directions as chains of coroutine
 * Flows. Incoming FileTransfer messages are shared once as pnsMessages. state folds them, together
 * with fileSignal pulses, into a TransferMode. The receive chain from startReceiving and each send
 * chain from startSendFtp react to that same stream: they send replies through signaling and move
 * the bytes through the SessionController. The send side keeps its per-transfer data in transferId
 * and an IntRef file counter that its stages share, while the receive side keeps the last request
 * in ftpInfo, which a start request needs to find already set.
 */
package app.ar

import android.widget.Toast
import app.adapters.AppContextHolder
import app.adapters.NotificationHelper
import app.di.AppComponent
import app.protocol.FeatureType
import app.remote.SessionController
import com.google.gson.Gson
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.pns.data.FileAttribute
import com.raltetix.remotecall.rtc.host.pns.data.FileInfo
import com.raltetix.remotecall.rtc.host.pns.data.FtpFileInfo
import com.raltetix.remotecall.rtc.host.pns.data.FtpFileState
import com.raltetix.remotecall.rtc.host.pns.data.FtpInfo
import com.raltetix.remotecall.rtc.host.pns.data.FtpState
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFTPInfo
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFTPInfoKt
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpFileInfo
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpFileInfoKt
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpState
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation
import com.raltetix.remotecall.rtc.host.rest.data.ServerInfo
import connection.ConnectionInfo
import dagger.hilt.EntryPoints
import ftp.FtpFile
import ftp.FtpFileUtilKt
import ftp.FtpRequest
import ftp.TransferMode
import idgen.TransferIdGenerator
import io.reactivex.rxjava3.core.Observable
import json.GsonProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*
import logging.Logger2
import java.util.concurrent.CancellationException

/**
 * FTP 관련 코루틴 Flow 함수들
 *
 * File transfer over the PNS session: FTP messages of the viewer drive the receive side
 * (startReceiving), and startSendFtp runs the send side; the bytes go through the SessionController
 * (relay client).
 */
class FtpFlow(
    signaling: PnsSession,
    functionGetClientId: () -> String,
    private val response: ResponseRoomInformation,
    private val serverInfo: ServerInfo?
) : ArSignalingBase(signaling, functionGetClientId) {

    /**
     * Set by onFtpRequest and read by onFtpStartRequest, which throws if a start request arrives
     * before any FTP request has been seen.
     */
    private var ftpInfo: FtpInfo? = null

    /**
     * Scope of the send and receive chains; SupervisorJob keeps one failing child from cancelling
     * the others, and cancelScope cancels this whole context, which also cancels anything launched
     * in it afterwards.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Emitted by sendFtpState: the Unit value moves state to STANDBY and restarts the send chain
     * with true; with no replay, an emission made while nothing collects is dropped.
     */
    private val fileSignal = MutableSharedFlow<Any>()

    /**
     * Id of the current outgoing transfer, replaced by each accepted startSendFtp; used as the key
     * of file requests and as the prefix of their tags.
     */
    private var transferId = ""

    /**
     * Collection job of the current send chain, cancelled before a new one is launched so two
     * chains never answer the same messages.
     */
    private var sendJob: Job? = null

    /**
     * Must stay declared above pnsMessages and state: their initializers reach it through
     * ftpScope, and properties are initialized in declaration order.
     */
    private val restClient: AppComponent =
        EntryPoints.get(AppContextHolder.getInstance().applicationContext, AppComponent::class.java)

    private val ftpClient: SessionController by lazy { restClient.deviceRegistry }

    /**
     * Application-wide scope from the entry point; pnsMessages and state are shared in it rather
     * than in scope, so cancelScope does not stop them.
     */
    private val ftpScope: CoroutineScope by lazy { restClient.scope }

    /**
     * Upstream sharing stops 7000 ms after the last subscriber leaves, so a short gap between
     * collectors keeps the same subscription.
     */
    private val stopTimeout = SharingStarted.WhileSubscribed(7000L)

    // File transfer messages only, shared while subscribed.
    private val pnsMessages: SharedFlow<PnsData<*>> = signaling.observeMessages()
        .filter { it.category == FeatureType.FileTransfer }
        .asFlow()
        .shareIn(ftpScope, stopTimeout)

    /**
     * Starts at STANDBY and folds each message and fileSignal pulse through ftpStatus; e.g. an FTP
     * request gives RECEIVING and a later FTP state gives STANDBY again. Being shared lazily, its
     * value stays STANDBY until something collects it.
     */
    val state: StateFlow<TransferMode> = merge(pnsMessages, fileSignal).scan(TransferMode.STANDBY) { state, value -> ftpStatus(state, value) }
        .stateIn(ftpScope, stopTimeout, TransferMode.STANDBY)

    /**
     * Transfer state derived from the incoming FTP messages.
     * Anything that is not a PnsData resets the state to standby.
     */
    private fun ftpStatus(state: TransferMode, value: Any?): TransferMode =
            if (value is PnsData<*>) {
                // Order matters: a response with ftpInfo.state 1 must be tested before the general
                // response check, or it would map to SENDING instead of STANDBY.
                when {
                    PnsDataFilter.isFtpResponseAnd(value) { it.ftpInfo.state == 1 } -> TransferMode.STANDBY
                    PnsDataFilter.isFtpResponse(value) -> TransferMode.SENDING
                    // Any FTP state or file state message ends the current mode, whatever its
                    // content.
                    PnsDataFilter.isFtpState(value) || PnsDataFilter.isFtpFileState(value) -> TransferMode.STANDBY
                    PnsDataFilter.isFtpRequest(value) -> TransferMode.RECEIVING
                    else -> state
                }
            } else TransferMode.STANDBY

    /**
     * combine emits only after both sources have emitted, then once per FileTransfer message or
     * status change; state always has a value, so each FileTransfer message counts.
     */
    fun collect(): Flow<Unit> = pnsMessages
        .filter { it.category == FeatureType.FileTransfer }
        .combine(state) { _, _ ->
            // DO NOTHING
        }

    /**
     * Relay target for room "<roomId>_FTP" at the server's host and port, pairing the given peer
     * id with response.clientId; throws when no server was supplied, which isFileTransferAllowed
     * also checks.
     */
    private fun makeConnectInfo(clientId: String): ConnectionInfo {
        if (serverInfo == null) {
            throw IllegalStateException("You must provide RS-Net server.")
        }
        return ConnectionInfo(
            clientId, response.clientId, "${response.roomId}_FTP",
            serverInfo.host, serverInfo.port
        )
    }

    /**
     * Receive side of one file: answers at once by echoing the request with the third FtpFileInfo
     * field set to 0, then downloads in scope; on failure the controller is cleared and no file
     * state is sent, on success file state 4 with index 0 goes out for the same key and token.
     */
    private fun onFtpFileSendRequest(msg: MessageDataFtpFileInfo) {
        Logger2.d("onFtpFileSendRequest")

        val ftpFileInfo = msg.ftpFileInfo

        // Response approval of file sending.
        signaling.sendData(
            PnsDataFactory.fileSendResponse(
                clientId,
                msg.copy(msg.ftpFileInfo.copy(msg.ftpFileInfo.key, msg.ftpFileInfo.token, 0))
            )
        )

        // This working has independent context with this.
        scope.launch {
            try {
                // Suspends only inside the launched coroutine, so the receive chain goes on with
                // the next message while the download runs.
                ftpClient.sendRequest(MessageDataFtpFileInfoKt.asFtpFile(ftpFileInfo.fileInfo))
            } catch (t: Throwable) {
                Logger2.warn("Receive file is failed...")
                Logger2.error(t)
                ftpClient.clear()
                return@launch
            }

            // Send response of file transfer success.
            sendFtpFileState(ftpFileInfo.key, ftpFileInfo.token, 4, 0)
        }
    }

    /**
     * Keeps the request for the later start request and hands the controller a receive request
     * (isSendRequest false) built from the listed items.
     */
    private suspend fun onFtpRequest(msg: MessageDataFTPInfo) {
        Logger2.d("onFtpRequest")
        ftpInfo = msg.ftpInfo

        ftpClient.updateState(newRequest(msg.ftpInfo.ftpItems.map { MessageDataFTPInfoKt.asFtpFile(it) }, false))
    }

    /**
     * The clientId parameter is the sender of the viewer's response and goes into the connect
     * info, while this.clientId stamps the outgoing start request; the join result is only logged
     * here.
     */
    private fun onFtpResponse(clientId: String, transferId: String, list: List<FtpFile>) {
        Logger2.d("onFtpResponse")
        signaling.sendData(PnsDataFactory.ftpStartRequest(this.clientId, transferId))

        val connectInfo = makeConnectInfo(clientId)
        Logger2.d("Try connect with {$connectInfo}")
        val canConnect = ftpClient.canJoin(connectInfo, newRequest(list, true))
        Logger2.d("SyroRio ready=$canConnect")
    }

    /**
     * Reads the message as MessageDataFtpState by a Gson round trip, joins the relay as receiver
     * for the items stored by onFtpRequest, and answers with the state key and the join result.
     */
    private fun onFtpStartRequest(msg: PnsData<*>) {
        Logger2.d("onFtpStartRequest")
        val gson = GsonProvider().create()
        val data: MessageDataFtpState = gson.fromJson(gson.toJson(msg.getMessage()), MessageDataFtpState::class.java)

        val info = ftpInfo ?: throw IllegalStateException("FTPInfo should not be null.")

        val connectInfo = makeConnectInfo(msg.clientId)
        Logger2.d("Try connect with {$connectInfo}")
        val canConnect = ftpClient.canJoin(
            connectInfo,
            newRequest(info.ftpItems.map { MessageDataFTPInfoKt.asFtpFile(it) }, false)
        )
        Logger2.d("SyroRio ready=$canConnect")

        sendFtpStartResponse(data.ftpState.key, canConnect)
    }

    /**
     * Only states 3, 4 and 6 act: 6 disconnects and returns; 3 and 4 remove the notification, wait
     * for the controller, clear it and show the canceled toast; any other value is ignored.
     */
    private suspend fun onFtpState(msg: MessageDataFtpState) {
        Logger2.d("onFtpState")
        val ftpState = msg.ftpState.state
        if (ftpState != 3 && ftpState != 4) {
            if (ftpState == 6) {
                // Gracefully stop current FTP.
                ftpClient.disconnect()
            }
            return
        }

        // remove notification
        NotificationHelper.cancel(AppContextHolder.getInstance().applicationContext)

        // SyroRio clear current processing.
        ftpClient.awaitReady()
        ftpClient.clear()

        onFtpState()
    }

    /**
     * Toast must be shown from a thread with a Looper, hence the switch to Main.
     */
    suspend fun onFtpState() {
        withContext(Dispatchers.Main) {
            val context = AppContextHolder.getInstance().applicationContext
            Toast.makeText(context, context.getString(R.string.file_transfer_canceled), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A failed upload is logged, the controller cleared and disconnected, and the exception is not
     * rethrown, so the send chain keeps running and waits for the next message.
     */
    private suspend fun sendFile(ftpFile: FtpFile, tag: String) {
        try {
            ftpClient.uploadFile(ftpFile, tag)
        } catch (t: Throwable) {
            Logger2.error(t)
            ftpClient.clear()
            ftpClient.disconnect()
            return
        }

        Logger2.d("File transfer is successful. ${ftpFile.name}")
    }

    /**
     * Both file times are taken at send time; only size and name come from the file itself.
     */
    private fun sendFtpFileRequest(key: String, token: String, file: FtpFile) {
        signaling.sendData(
            PnsDataFactory.ftpFileSendRequest(
                clientId, FtpFileInfo(
                    key, token, 0, 0, "", FileInfo(
                        file.size, file.name, System.currentTimeMillis(), System.currentTimeMillis(),
                        FileAttribute()
                    )
                )
            )
        )
    }

    private fun sendFtpFileState(key: String, token: String, state: Int, index: Int) {
        signaling.sendData(
            PnsDataFactory.ftpFileState(
                clientId,
                FtpFileState(key, token, state, index)
            )
        )
    }

    /**
     * A successful join answers with (0, 0), a failed one with (1, 4).
     */
    private fun sendFtpStartResponse(key: String, canConnect: Boolean) {
        signaling.sendData(
            PnsDataFactory.ftpStartResponse(
                clientId, FtpState(
                    key,
                    if (canConnect) 0 else 1,
                    if (canConnect) 0 else 4
                )
            )
        )
    }

    /**
     * Only the message type and the numbers are tested; e.g. with 3 files, counter 3 is at least
     * 3, counter 2 is not.
     */
    private fun isFtpFileStateAtLeast(data: PnsData<*>, byte: Int, state: Int): Boolean =
        PnsDataFilter.isFtpFileState(data) && byte >= state

    private fun isFtpFileStateBelow(data: PnsData<*>, byte: Int, state: Int): Boolean =
        PnsDataFilter.isFtpFileState(data) && byte < state

    /**
     * File count and total size come from the request; e.g. files of 10 and 20 bytes give 2 and
     * 30. The same message is sent both through sendToViewer and sendDirect.
     */
    suspend fun sendFtpResponse(canConnect: Boolean, request: FtpRequest) {
        PnsDataFactory.ftpResponse(
            clientId, canConnect, request.key, 0,
            request.files.size,
            request.files.sumOf { it.size },
            request.files.map { FtpFileUtilKt.toFtpItem(it) }
        ).also {
            signaling.sendToViewer(it)
            signaling.sendDirect(it)
        }
    }

    /**
     * A transfer starts only with at least one file and while state is STANDBY; every other call
     * only logs a warning.
     */
    suspend fun startSendFtp(files: List<FtpFile>) {
        Logger2.d("startSendFtp")
        when {
            files.isEmpty() -> {
                val reason = "You are trying to start FTP without any file. I ignore this request!"
                Logger2.warn(reason)
            }
            state.value == TransferMode.STANDBY -> {
                // Setup scope and flow to handle ftp process.
                transferId = TransferIdGenerator.nextId()
                // Index of the file in progress, shared by all send stages; a fresh IntRef per
                // transfer starts it at 0, and a restart inside the same transfer keeps it.
                val intention = Ref.IntRef()

                // The leading false starts the send flow at once. Each fileSignal emission
                // restarts it with true, and transformLatest cancels the run still in progress.
                sendJob?.cancel()
                sendJob = merge(flowOf(false), fileSignal.map { true })
                    .transformLatest<Boolean, PnsData<*>> { emitAll(startSendFtp(it, files, intention)) }
                    .launchIn(scope)
                // Request start FTP.
                signaling.sendData(PnsDataFactory.ftpRequest(clientId, transferId, files))
            }
            else -> {
                val reason = "FTP is on progress. Try later. : ${state.value}"
                Logger2.warn(reason)
            }
        }
    }

    /**
     * The send side of one transfer: answers the viewer's FTP response, start response, file send
     * responses and file states in turn. A restart (true, the transfer was stopped) sends nothing.
     */
    private fun startSendFtp(restarted: Boolean, files: List<FtpFile>, counter: Ref.IntRef): Flow<PnsData<*>> {
        return flowOf(restarted).flatMapLatest {
            // For each message the stages run innermost first, so FtpFileStateFlow raises the
            // counter before FtpSendFlow compares it; e.g. with 2 files the second file state
            // makes the counter 2, no further request goes out and state 6 is sent.
            if (it) emptyFlow()
            else FtpSendFlow(FtpFileStateFlow(FtpFileSendResponseFlow(FtpStartResponseFlow(pnsMessages
                .filter { state.value != TransferMode.RECEIVING } // sending is disabled while receiving
                .onEach {
                    // A response whose ftpInfo.state is 1 starts no connection; any other value
                    // makes this side send the start request and join the relay.
                    if (PnsDataFilter.isFtpResponseAnd(it) { r -> r.ftpInfo.state != 1 }) {
                        onFtpResponse(it.clientId, transferId, files)
                    }
                }, files), files, counter), files, counter), counter, files)
                .catch {
                    // An exception ends this run after logging; the collection job stays alive,
                    // but the only restart left is a fileSignal pulse, which gives true and sends
                    // nothing.
                    Logger2.f("Exception on 'Send' $it")
                }
                .onCompletion {
                    Logger2.i("FTP Send flow is completed.")
                }
        }
    }

    // FtpStartResponseFlow - on the start response, the first file is requested as "<transferId>_0"
    private fun FtpStartResponseFlow(flow: Flow<PnsData<*>>, files: List<FtpFile>): Flow<PnsData<*>> = flow.onEach {
        if (PnsDataFilter.isFtpStartResponse(it)) {
            // Always begins at file 0 with tag "<transferId>_0"; files is not empty, as
            // startSendFtp rejects empty lists.
            sendFtpFileRequest(transferId, "${transferId}_0", files.first())
        }
    }

    // FtpFileSendResponseFlow - on a file send response, file counter.element is sent
    private fun FtpFileSendResponseFlow(flow: Flow<PnsData<*>>, files: List<FtpFile>, counter: Ref.IntRef): Flow<PnsData<*>> = flow.onEach {
        if (PnsDataFilter.isFtpFileSendResponse(it)) {
            // The counter moves only in FtpFileStateFlow, so the file sent is the one last
            // requested; e.g. counter 1 sends files[1] tagged "<transferId>_1". The upload
            // suspends the chain, holding later messages until it ends.
            sendFile(files[counter.element], "${transferId}_${counter.element}")
        }
    }

    // FtpFileStateFlow - a file state ends one file; the next one, if any, is requested
    private fun FtpFileStateFlow(flow: Flow<PnsData<*>>, files: List<FtpFile>, counter: Ref.IntRef): Flow<PnsData<*>> = flow.onEach {
        if (PnsDataFilter.isFtpFileState(it)) {
            // Every file state message counts as one finished file, whatever its content.
            counter.element++
        }
        if (isFtpFileStateBelow(it, counter.element, files.size)) {
            sendFtpFileRequest(transferId, "${transferId}_${counter.element}", files[counter.element])
        }
    }

    // FtpSendFlow - 파일 전송 완료 감지
    private fun FtpSendFlow(
        flow: Flow<PnsData<*>>,
        counter: Ref.IntRef,
        files: List<Any>
    ): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<*>> {
                override suspend fun emit(value: PnsData<*>) {
                    // Compared after FtpFileStateFlow has counted this message; the message is
                    // passed on whether or not the final state is sent.
                    if (isFtpFileStateAtLeast(value, counter.element, files.size)) {
                        // 모든 파일 전송 완료
                        signaling.sendData(PnsDataFactory.ftpState(clientId, transferId, 6, 0))
                    }
                    this@flow.emit(value)
                }
            })
        }
    }

    /**
     * The chains in scope are cancelled first, then the controller is released and disconnected.
     */
    fun stopFtp() {
        cancelScope()
        ftpClient.release()
        ftpClient.disconnect()
    }

    fun cancelScope() {
        // End of flows.
        // Even it is not activated.
        scope.coroutineContext.cancel(CancellationException("FTP is stopped"))
    }

    /**
     * Sends state 4 for the current transfer, then emits fileSignal, which sets state to STANDBY
     * and swaps the running send chain for an empty restart.
     */
    suspend fun sendFtpState() {
        signaling.sendData(
            PnsDataFactory.ftpState(clientId, transferId, 4, 0)
        )

        fileSignal.emit(Unit)
    }

    /**
     * Handlers run in the order request, start request, file send request, state, and each one
     * finishes before the message moves on; the chain is launched in scope, so cancelScope ends
     * it.
     */
    fun startReceiving() {
        val messageFlow = FtpRequestFlow(pnsMessages)
        val ftpStartFlow = FtpStartFlow(messageFlow)
        val ftpFileSendFlow = FtpFileSendFlow(ftpStartFlow)
        // Always returning true resubscribes the whole chain after any upstream failure, with no
        // limit, so such failures do not reach onCompletion.
        FtpStateFlow(ftpFileSendFlow)
            .retryWhen { cause, _ ->
                Logger2.warn("Exception! $cause")
                ftpClient.clear()
                true
            }
            .onCompletion {
                Logger2.d("Complete FTP receive flow.")
                if (it != null) {
                    // Exceptionally completed
                    Logger2.warn("Complete exceptionally. $it")
                    ftpClient.clear()
                }
            }
            .combine(state) { it, ftpState ->
                if (!it.getMessage().toString().contains("pingPong", true))
                    Logger2.d("Received message. $ftpState $it")
            }
            .launchIn(scope)
    }

    // FtpRequestFlow - FTP 연결 요청 처리
    private fun FtpRequestFlow(flow: Flow<PnsData<*>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<*>> {
                override suspend fun emit(value: PnsData<*>) {
                    if (PnsDataFilter.isFtpRequest(value)) {
                        // FTP 연결 시도
                        val g: Gson = GsonProvider().create()
                        val json = g.toJson(value.getMessage())
                        val pnsData = g.fromJson(json, MessageDataFTPInfo::class.java)
                        onFtpRequest(pnsData)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }

    // FtpStartFlow - FTP 전송 시작 처리
    private fun FtpStartFlow(flow: Flow<PnsData<*>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<*>> {
                override suspend fun emit(value: PnsData<*>) {
                    if (PnsDataFilter.isFtpStartRequest(value)) {
                        // FTP 전송 시작
                        onFtpStartRequest(value)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }

    // FtpFileSendFlow - 개별 파일 전송 처리
    private fun FtpFileSendFlow(flow: Flow<PnsData<*>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<*>> {
                override suspend fun emit(value: PnsData<*>) {
                    if (PnsDataFilter.isFtpFileSendRequest(value)) {
                        // 파일 전송 요청 처리
                        val g: Gson = GsonProvider().create()
                        val json = g.toJson(value.getMessage())
                        val pnsData = g.fromJson(json, MessageDataFtpFileInfo::class.java)
                        onFtpFileSendRequest(pnsData)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }

    // FtpStateFlow - FTP 상태 업데이트 처리
    private fun FtpStateFlow(flow: Flow<PnsData<*>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<*>> {
                override suspend fun emit(value: PnsData<*>) {
                    if (PnsDataFilter.isFtpState(value)) {
                        // FTP 상태 업데이트
                        val g: Gson = GsonProvider().create()
                        val json = g.toJson(value.getMessage())
                        val pnsData = g.fromJson(json, MessageDataFtpState::class.java)
                        onFtpState(pnsData)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }

    /**
     * True only when both joinWelcome options equal 1 and a server was given; a missing
     * joinWelcome or option compares as null and gives false.
     */
    val isFileTransferAllowed: Boolean
        get() {
            val viewerSendFTP = signaling.joinWelcome?.option?.viewerSendFTP == 1

            return viewerSendFTP &&
                signaling.joinWelcome?.option?.fileTransferAvailable == 1 &&
                serverInfo != null
        }

    /** FtpRequest(files, isSendRequest) with the current time and an empty key. */
    private fun newRequest(files: List<FtpFile>, isSendRequest: Boolean) =
        FtpRequest(files, isSendRequest, System.currentTimeMillis(), "")

    /** The PNS messages as a Flow (RxJava 3 has no coroutine bridge on the class path). */
    private fun <T : Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
        // Each Rx value is offered with trySend; an error or completion closes the channel, and
        // the subscription is disposed when the collector goes away.
        val disposable = subscribe({ trySend(it) }, { close(it) }, { close() })
        awaitClose { disposable.dispose() }
    }
}
