package app.ar

import app.adapters.AppContextHolder
import app.adapters.NotificationHelper
import app.di.AppComponent
import app.remote.SessionController
import logging.Logger2
import locator.ComponentLocator
import ftp.FtpFile
import ftp.FtpRequest
import ftp.TransferMode
import ftp.toFtpItem
import idgen.TransferIdGenerator
import json.GsonProvider
import com.raltetix.remotecall.rtc.host.pns.data.DataCategory
import com.raltetix.remotecall.rtc.host.pns.data.FileAttribute
import com.raltetix.remotecall.rtc.host.pns.data.FileInfo
import com.raltetix.remotecall.rtc.host.pns.data.FtpFileInfo
import com.raltetix.remotecall.rtc.host.pns.data.FtpFileState
import com.raltetix.remotecall.rtc.host.pns.data.FtpInfo
import com.raltetix.remotecall.rtc.host.pns.data.FtpState
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFTPInfo
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpFileInfo
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpState
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import com.raltetix.remotecall.rtc.host.pns.data.asFtpFile
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation
import com.raltetix.remotecall.rtc.host.rest.data.ServerInfo
import connection.ConnectionInfo
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.CancellationException

class FtpFlow(
    signaling: PnsSession,
    functionGetClientId: () -> String,
    private val response: ResponseRoomInformation,
    private val serverInfo: ServerInfo?
) : ArSignalingBase(signaling, functionGetClientId) {

    private var ftpInfo: FtpInfo? = null

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. Once cancelScope runs,
     * anything later launched here is cancelled at once, so this instance cannot restart sending
     * or receiving.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val fileSignal = MutableSharedFlow<Any>()

    private var transferId = ""

    private val restClient: AppComponent =
        ComponentLocator.get(AppContextHolder.instance.applicationContext, AppComponent::class.java)

    private val ftpClient: SessionController by lazy { restClient.getSessionController() }

    private val ftpScope: CoroutineScope by lazy { restClient.scope }

    /**
     * Upstream collection keeps running for 7000 ms after the last subscriber leaves, so a brief
     * resubscribe reuses the same PNS subscription.
     */
    private val stopTimeout = SharingStarted.WhileSubscribed(7000L)

    // File transfer messages only, shared while subscribed.
    private val pnsMessages: SharedFlow<PnsData<*>> = signaling.pnsMessenger.messageObservable
        .filter { it.dataCategory == DataCategory.FileTransfer }
        .asFlow()
        .shareIn(ftpScope, stopTimeout)

    /**
     * Folds every file-transfer message and each fileSignal emission into a TransferMode, starting
     * from STANDBY. The value stays STANDBY until something collects it.
     */
    val state: StateFlow<TransferMode> = merge(pnsMessages, fileSignal).scan(TransferMode.STANDBY, FtpStatusMapper())
        .stateIn(ftpScope, stopTimeout, TransferMode.STANDBY)

    private fun makeConnectInfo(clientId: String): ConnectionInfo {
        if (serverInfo == null) {
            throw IllegalStateException("You must provide RS-Net server.")
        }
        // The room id gets an "_FTP" suffix, for example room 42 gives "42_FTP".
        return ConnectionInfo(
            clientId, response.clientId, "${response.roomId}_FTP",
            serverInfo.host, serverInfo.port
        )
    }

    /**
     * Approval is sent before the transfer starts. State 4 is reported only if sendRequest returns
     * normally; on failure the client is cleared and no state is sent.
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
                ftpClient.sendRequest(ftpFileInfo.fileInfo.asFtpFile())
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

    private suspend fun onFtpRequest(msg: MessageDataFTPInfo) {
        Logger2.d("onFtpRequest")
        ftpInfo = msg.ftpInfo

        ftpClient.updateState(FtpRequest(msg.ftpInfo.ftpItems.map { it.asFtpFile() }))
    }

    /**
     * The clientId parameter shadows the property: the parameter builds the connection, while
     * this.clientId signs the outgoing message.
     */
    private fun onFtpResponse(clientId: String, transferId: String, list: List<FtpFile>) {
        Logger2.d("onFtpResponse")
        signaling.sendData(PnsDataFactory.ftpStartRequest(this.clientId, transferId))

        val connectInfo = makeConnectInfo(clientId)
        Logger2.d("Try connect with {$connectInfo}")
        val canConnect = ftpClient.canJoin(connectInfo, FtpRequest(list, true))
        Logger2.d("SyroRio ready=$canConnect")
    }

    private fun onFtpStartRequest(msg: PnsData<*>) {
        Logger2.d("onFtpStartRequest")
        val gson = GsonProvider().create()
        // Serializing and parsing again turns the untyped message into MessageDataFtpState.
        val data: MessageDataFtpState = gson.fromJson(gson.toJson(msg.message), MessageDataFtpState::class.java)

        // Requires onFtpRequest to have stored ftpInfo first; otherwise this throws.
        val info = ftpInfo ?: throw IllegalStateException("FTPInfo should not be null.")

        val connectInfo = makeConnectInfo(msg.clientId)
        Logger2.d("Try connect with {$connectInfo}")
        val canConnect = ftpClient.canJoin(
            connectInfo,
            FtpRequest(info.ftpItems.map { it.asFtpFile() }, false)
        )
        Logger2.d("SyroRio ready=$canConnect")

        sendFtpStartResponse(data.ftpState.key, canConnect)
    }

    private suspend fun onFtpState(msg: MessageDataFtpState) {
        Logger2.d("onFtpState")
        val ftpState = msg.ftpState.state
        // States 3 and 4 clear the transfer, state 6 only disconnects, and every other state is
        // ignored.
        if (ftpState != 3 && ftpState != 4) {
            if (ftpState == 6) {
                // Gracefully stop current FTP.
                ftpClient.disconnect()
            }
            return
        }

        // remove notification
        NotificationHelper.cancel(AppContextHolder.instance.applicationContext)

        // SyroRio clear current processing.
        ftpClient.awaitReady()
        ftpClient.clear()

        withContext(Dispatchers.Main) {
            CanceledToast()
        }
    }

    /**
     * Failures are logged and cleaned up but not rethrown, so callers see a normal return either
     * way.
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

    private fun isFtpFileStateAtLeast(data: PnsData<*>, byte: Int, state: Int): Boolean =
        PnsDataFilter.isFtpFileState(data) && byte >= state

    private fun isFtpFileStateBelow(data: PnsData<*>, byte: Int, state: Int): Boolean =
        PnsDataFilter.isFtpFileState(data) && byte < state

    suspend fun sendFtpResponse(canConnect: Boolean, request: FtpRequest) {
        PnsDataFactory.ftpResponse(
            clientId, canConnect, request.key, 0,
            request.files.size,
            request.files.sumOf { it.size },
            request.files.map { it.toFtpItem() }
        ).also {
            signaling.sendToViewer(it)
            signaling.sendDirect(it)
        }
    }

    suspend fun startSendFtp(files: List<FtpFile>) {
        Logger2.d("startSendFtp")
        when {
            files.isEmpty() -> {
                val reason = "You are trying to start FTP without any file. I ignore this request!"
                Logger2.warn(reason)
            }
            // A new transfer starts only from STANDBY and gets a fresh transferId.
            state.value == TransferMode.STANDBY -> {
                // Setup scope and flow to handle ftp process.
                transferId = TransferIdGenerator.nextId()
                val intention = hf.a0_2()

                // The leading false starts StartSendFlatMap at once. Each fileSignal emission
                // restarts it with true, and transformLatest cancels the run still in progress.
                merge(flowOf(false), fileSignal.map { true })
                    .transformLatest(StartSendFlatMap(this, files, intention))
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
     * Cancels the flows first, then releases and disconnects the client.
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

    suspend fun sendFtpState() {
        signaling.sendData(
            PnsDataFactory.ftpState(clientId, transferId, 4, 0)
        )

        // fileSignal has no replay, so this emission reaches only collectors that are active now.
        // It feeds the state scan and restarts any active send flow.
        fileSignal.emit(Unit)
    }

    /**
     * Each stage wraps the one before it: messages, then FTP start, then file send, then file
     * state.
     */
    fun startReceiving() {
        val messageFlow = flow(ProcessMessage(pnsMessages, this))
        val ftpStartFlow = flow(ProcessFtpStart(messageFlow, this))
        val ftpFileSendFlow = flow(ProcessFtpFileSend(ftpStartFlow, this))
        flow(ProcessFtpFileState(ftpFileSendFlow, this))
            .catch {
                Logger2.warn("Exception! $it")
                ftpClient.clear()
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
                if (!it.message.contains("pingPong", true))
                    Logger2.d("Received message. $ftpState $it")
            }
            .launchIn(scope)
    }

    /**
     * All three must hold: viewer sending enabled, transfer available, and a server to connect to.
     */
    val isFileTransferAllowed: Boolean
        get() {
            val viewerSendFTP = signaling.joinWelcome?.option?.viewerSendFTP == 1

            return viewerSendFTP &&
                signaling.joinWelcome?.option?.fileTransferAvailable == 1 &&
                serverInfo != null
        }
}
