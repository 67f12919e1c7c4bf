package com.raltetix.remotecall.rtc.host.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ftp.FtpRequest
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.subjects.PublishSubject
import app.remote.MediaControl
import app.remote.SessionController
import app.ar.SupportSession

class MainActivityViewModel(
    private val ftpRepository: SessionController,
    private val permissionRepository: MediaControl,
) : ViewModel() {
    val ftpRequestFlow = ftpRepository.observeState()

    fun onTermsAgreed() = clearTrigger.onNext(Unit)

    /**
     * PublishSubject has no replay, so only current subscribers see emitClear().
     */
    val clearTrigger: PublishSubject<Unit> = PublishSubject.create<Unit>()

    private fun createSession() = SupportSession.getInstance()

    fun clearFtpRequestAndSendFtpResponse(type: Boolean, ftpRequest: FtpRequest) {
        viewModelScope.launch {
            // Suspends until the session is ready, so the response is not sent early.
            ftpRepository.awaitReady()
            val handler = createSession().roomHandler
            handler.sendFtpResponse(type, ftpRequest)
        }
    }

    fun clearPermission() =
        permissionRepository.reset()

    /**
     * Reads the muted flag, not a separate permission flag.
     */
    val isPermissionGranted
        get() = permissionRepository.isMuted
}
