/*
 * Keeps an observable list of FTP transfer tasks and runs single-file downloads into the public
 * Downloads folder and uploads from content URIs, reporting byte progress into that list. Each
 * transfer reports progress into tasksState through FlowCollector callbacks, and finishTasks runs
 * after it completes. connectionState holds the latest FtpRequest. A collector started in init
 * watches it and shows a warning when a non-empty request arrives with no other observer.
 * transferJob remembers the coroutine running the latest transfer so clear and release can cancel
 * it.
 */
package app.repo

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.adapters.NotificationHelper
import app.adapters.MediaStoreFiles
import app.error.RcException
import app.remote.SessionController
import chat.FtpDataSource
import connection.ConnectionInfo
import ftp.FtpBlock
import ftp.FtpFile
import ftp.FtpRequest
import ftp.FtpBlockUtilKt
import ftp.FtpRequestMapperKt
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

class FtpRepositoryImpl constructor(private val context: Context, scope: CoroutineScope, private val dataSource: FtpDataSource) : SessionController {

    /**
     * Set by sendRequest and uploadFile to the caller's own job, so cancelling it cancels the
     * whole calling coroutine.
     */
    private var transferJob: Job? = null
    private val tasksState = MutableStateFlow(emptyList<FtpBlock>())
    private val tasks = tasksState.asStateFlow()
    override fun observeParticipants(): StateFlow<List<FtpBlock>> {
        return tasks
    }

    /**
     * The initial request has no files, so the init filter ignores it until updateState emits one
     * with files.
     */
    private val connectionState = MutableStateFlow(FtpRequest(emptyList(), false, System.currentTimeMillis(), ""))

    init {
        connectionState
             .filter { it.files.isNotEmpty() }
             // Runs when the request state has fewer than two subscribers
             .onEach {
                 // The init pipeline is itself one subscriber, so a count below 2 means nothing
                 // else, such as an observeState collector, is listening.
                 val status = connectionState.subscriptionCount.value
                 if (status < 2) {
                     NotificationHelper.showConnectionWarning(context)
                 }
             }.launchIn(scope)
    }

    override fun canJoin(connectionInfo: ConnectionInfo, ftpRequest: FtpRequest): Boolean {
        // A task block is added only when the connection succeeds, and the same boolean is
        // returned to the caller.
        val result = dataSource.connect(connectionInfo)
        if (result) {
            tasksState.update { it + FtpRequestMapperKt.toFtpBlock(ftpRequest) }
        }
        return result
    }

    override suspend fun awaitReady() {
        // Emitting an empty request resets observers, and the init filter drops it, so no warning
        // is shown.
        connectionState.emit(FtpRequest(emptyList(), false, System.currentTimeMillis(), ""))
    }

    private fun cancelTransfer() {
        if (transferJob?.isActive == true) {
            transferJob?.cancel(CancellationException("Client cancel FTP."))
        }
    }

    override fun disconnect() {
        dataSource.disconnect()
    }

    override fun clear() {
        cancelTransfer()
        // clear keeps the task list and hands it to failIncomplete after cancelling, whereas
        // release discards every task.
        tasksState.update { FtpBlockUtilKt.failIncomplete(it) }
    }

    override fun release() {
        cancelTransfer()
        tasksState.update { emptyList() }
    }

    override suspend fun sendRequest(ftpFile: FtpFile) {
        transferJob = coroutineContext.job

        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        var outFile = fileInDirectory(downloadsDir, ftpFile.name)
        // Picks the first free name, for example "a.txt", then "a (1).txt", then "a (2).txt".
        while (outFile.exists()) {
            outFile = fileInDirectory(downloadsDir, nextFileName(outFile.name))
        }
        if (ftpFile.name != outFile.name) {
            // Keep the task entry in line with the renamed file.
            tasksState.update {
                FtpBlockUtilKt.renameFile(it, ftpFile.name, outFile.name)
            }
        }
        var outUri: Uri? = null
        try {
            outUri =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android Q the file is written directly, and a FileProvider URI with
                    // this authority is what gets recorded for the task.
                    FileProvider.getUriForFile(context, context.packageName + ".content.ftp.provider", outFile)
                } else {
                    MediaStoreFiles.createUri(context, outFile.name)
                        ?: throw RcException("Could not create file.")
                }
            val outputStream =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.contentResolver.openOutputStream(outUri)
                } else {
                    FileOutputStream(outFile)
                }
            // A null stream skips the receive step, and use closes the stream once the progress
            // flow finishes or throws.
            outputStream?.use {
                dataSource.receiveFile(it, ftpFile.size).collect(ProgressCollector(this, outFile))
            }
            MediaStoreFiles.scanFile(context, outFile.absolutePath)

            tasksState.update {
                FtpBlockUtilKt.setFileUri(it, outFile.name, outUri)
            }
            finishTasks()
        } catch (e: Throwable) {
            tasksState.update {
                FtpBlockUtilKt.setStatusByName(it, outFile.name, FtpFile.FtpFileStatus.Fail)
            }
            if (outFile.exists()) {
                outFile.delete()
            }
            throw e
        }
    }

    /**
     * Routes each emitted byte count to the task entry matching the file's final, possibly
     * renamed, name.
     */
    private class ProgressCollector(private val repo: FtpRepositoryImpl, private val file: File) : FlowCollector<Long> {
        override suspend fun emit(value: Long) = updateProgress(value)

        private fun updateProgress(value: Long) {
            repo.tasksState.update {
                FtpBlockUtilKt.updateProgressByName(it, file.name, value)
            }
        }
    }

    /**
     * A block is rebuilt only when it is transferring and every file is Complete. It keeps its
     * files, send flag and request time, with false as the fourth copy argument. A block with no
     * files passes the all check.
     */
    private fun finishTasks() {
        tasksState.update {
            it.map { block ->
                if (block.isTransferring && block.files.all { it.status == FtpFile.FtpFileStatus.Complete }) {
                    block.copy(block.files, block.isSendRequest, block.requestTime, false)
                } else block
            }
        }
    }

    override suspend fun updateState(request: FtpRequest) = connectionState.emit(request)

    private val connectionStateFlow = connectionState.asStateFlow()
    override fun observeState(): StateFlow<FtpRequest> = connectionStateFlow

    override suspend fun uploadFile(ftpFile: FtpFile, fileName: String) {
        // Uploads need a real content URI because the bytes are read through the content resolver.
        if (ftpFile.uri == Uri.EMPTY) {
            throw IllegalStateException("Uri Should be provided.")
        }
        transferJob = coroutineContext.job

        val inputStream = context.contentResolver.openInputStream(ftpFile.uri)
        inputStream?.use {
            dataSource.sendFile(it, ftpFile.size, fileName).collect(
                object : FlowCollector<Long> {
                    override suspend fun emit(value: Long) {
                        // Progress is keyed by ftpFile.name, not by the remote fileName passed in.
                        tasksState.update { tasks ->
                            FtpBlockUtilKt.updateProgressByName(tasks, ftpFile.name, value)
                        }
                    }
                }
            )
        }
        finishTasks()
    }

    private fun fileInDirectory(dir: File, name: String): File {
        // Only the last path segment is kept, so "../x" becomes "x". A name like ".." resolves
        // outside dir, fails the canonical parent check and throws.
        val file = File(dir, File(name).name)
        if (file.canonicalFile.parentFile != dir.canonicalFile) {
            throw RcException("Invalid file name.")
        }
        return file
    }

    private fun nextFileName(name: String): String {
        val mType = name.substringAfterLast(".", "")
        val mName = name.substringBeforeLast(".")
        val ext = if (mType.isEmpty()) "" else ".$mType"
        // Matches a one- or two-digit counter in parentheses. For "report (3).pdf" it finds "(3)"
        // in "report (3)" and yields "report (4).pdf". For "notes" without an extension the result
        // is "notes (1)".
        val index = Regex("\\(\\d{1,2}\\)").find(mName)

        return if (index != null) {
            index.value.substring(1, index.value.length - 1).toInt().let {
                "${mName.replace(index.value, "(${it + 1})")}$ext"
            }
        } else {
            "$mName (1)$ext"
        }
    }
}
