/*
 * A ViewModel that exposes the current transfer entries as a StateFlow, turns picked content URIs
 * into FtpFile records, and starts or cancels transfers on the IO dispatcher. Sending and the
 * cancel notice go through the room handler of the SupportSession singleton. Listing, clearing,
 * disconnecting and releasing go through the injected SessionController. deleteAndCancelAll
 * combines cancelFtpRequest with a completion ratio derived from the same participant flow.
 */
package com.raltetix.remotecall.rtc.host.view_model

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import logging.Logger2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ar.SupportSession
import app.remote.SessionController
import ftp.FtpFile
import ftp.FtpFile.FtpFileStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class FileTransferViewModel(private val repository: SessionController) :
    ViewModel() {

    /**
     * Upstream is collected only while subscribed, so value holds the last list seen, starting as
     * empty.
     */
    val fileList = repository.observeParticipants()
        .map { it.toList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )

    private fun getTransferService() = SupportSession.getInstance()


    // Share of completed files; NaN while there are no files.
    private fun observeCompleteRatio() = repository.observeParticipants()
        .map { ftpMap ->
            ftpMap.flatMap { it.files }.map { it.status }
        }
        .map { statuses ->
            statuses.takeIf { it.isNotEmpty() }
                ?.run {
                    // For example, three files with two Complete give 2 / 3 ≈ 0.667.
                    count { it == FtpFileStatus.Complete }
                        .toFloat()
                        .div(size)
                }
                ?: Float.NaN
        }

    fun cancelFtpRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            // The transfer state is sent only if some entry is still transferring; clear and
            // disconnect run either way.
            if (fileList.value.any { it.isTransferring }) {
                getTransferService().getRoomHandler().sendFtpState()
            }
            repository.clear()
            repository.disconnect()
        }
    }

    fun deleteAndCancelAll(onNotComplete: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission up to the first non-NaN ratio, NaN ones included, triggers a cancel
            // and a release. Collection stops at that first ratio. A ratio below 1, such as 0.5,
            // calls onNotComplete on the main thread.
            observeCompleteRatio()
                .onEach {
                    cancelFtpRequest()
                    launch {
                        repository.release()
                    }
                }.filter { !it.isNaN() }
                .firstOrNull()
                ?.takeIf { it != 1f }
                ?.run {
                    launch(Dispatchers.Main) {
                        onNotComplete()
                    }
                }
        }
    }

    fun resolveFiles(contentResolver: ContentResolver, uriList: List<Uri>): List<FtpFile> {
        return uriList
            .mapNotNull {
                // A URI whose query returns null is dropped by mapNotNull.
                contentResolver.query(it, null, null, null, null)
                    ?.use { cursor ->
                        cursor.moveToFirst()

                        val displayNameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
                        // Falls back to the URI's last path segment when the provider has no
                        // display-name column.
                        val displayName =
                            if (displayNameIdx < 0) it.pathSegments.last()
                            else cursor.getString(displayNameIdx)

                        // A missing size column yields 0.
                        val size = if (sizeIdx < 0) 0L else cursor.getLong(sizeIdx)

                        Logger2.d("displayName : $displayName, size : $size")
                        val mime = contentResolver.getType(it)

                        // An unknown MIME type is stored as an empty string.
                        FtpFile(displayName, size, it, mime ?: "", null, 0L, 0L, 112, null)
                    }
            }
    }

    fun sendFiles(files: List<FtpFile>) {
        viewModelScope.launch(Dispatchers.IO) {
            getTransferService().getRoomHandler().startSendFtp(files)
        }
    }

}
