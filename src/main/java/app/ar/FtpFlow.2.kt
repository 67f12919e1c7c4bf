package app.ar

import logging.Logger2
import android.widget.Toast
import ftp.FtpFile
import ftp.TransferMode
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.protocol.FeatureType
import app.adapters.AppContextHolder

class FtpFlow(
    private val pnsMessages: Flow<PnsData<*>>,
    private val callFtpFileStateAtLeast: (PnsData<*>, Int, Int) -> Boolean,
    private val callFtpResponse: (String, String, List<FtpFile>) -> Unit,
    private val transferId: String,
    scope: CoroutineScope,
) {

    /**
     * Transfer state derived from the incoming FTP messages.
     * Anything that is not a PnsData resets the state to standby.
     */
    val ftpStatus: StateFlow<TransferMode> = pnsMessages
        .scan<Any?, TransferMode>(TransferMode.STANDBY) { state, value ->
            if (value is PnsData<*>) {
                // Branches are tried in order and the first match wins; messages matching none
                // keep the current state.
                when {
                    // A response whose state is 1 must be checked before the general response
                    // case, or it would be read as SENDING.
                    PnsDataFilter.isFtpResponseAnd(value) { it.ftpInfo.state == 1 } -> TransferMode.STANDBY
                    PnsDataFilter.isFtpResponse(value) -> TransferMode.SENDING
                    PnsDataFilter.isFtpState(value) || PnsDataFilter.isFtpFileState(value) -> TransferMode.STANDBY
                    PnsDataFilter.isFtpRequest(value) -> TransferMode.RECEIVING
                    else -> state
                }
            } else TransferMode.STANDBY
        }
        .stateIn(scope, SharingStarted.Eagerly, TransferMode.STANDBY)

    /**
     * combine emits only after both sources have emitted, then once per FileTransfer message or
     * status change; ftpStatus always has a value, so each FileTransfer message counts.
     */
    fun collect(): Flow<Unit> = pnsMessages
        .filter { it.category == FeatureType.FileTransfer }
        .combine(ftpStatus) { _, _ ->
            // DO NOTHING
        }

    suspend fun onFtpState() {
        // Toasts must be shown on the main thread.
        withContext(Dispatchers.Main) {
            val context = AppContextHolder.getInstance().context
            Toast.makeText(context, context.getString(R.string.file_transfer_canceled), Toast.LENGTH_SHORT).show()
        }
    }

    fun startSendFtp(files: List<FtpFile>): Flow<PnsData<*>> {
        var sentCount = 0
        return flowOf(Unit).map { true }.flatMapLatest {
            if (it) emptyFlow()
            else pnsMessages
                .filter { ftpStatus.value != TransferMode.RECEIVING } // sending is disabled while receiving
                .onEach {
                    if (PnsDataFilter.isFtpResponse(it)) {
                        callFtpResponse(it.clientId, transferId, files)
                    }
                }
                .filter { !callFtpFileStateAtLeast(it, sentCount, files.size) }
                .catch {
                    Logger2.f("Exception on 'Send' $it")
                }
                .onCompletion {
                    Logger2.i("FTP Send flow is completed.")
                }
        }
    }
}
