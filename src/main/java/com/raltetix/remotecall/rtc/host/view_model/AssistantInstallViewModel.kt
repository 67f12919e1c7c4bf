package com.raltetix.remotecall.rtc.host.view_model

import android.app.Application
import com.raltetix.android.plugin.library.RsAccessibilityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import app.remote.PreferenceStore
import state.AssistantInstallState
import app.viewmodel.BaseViewModel

class AssistantInstallViewModel(
    application: Application,
    settingsRepository: PreferenceStore
) : BaseViewModel(application) {
    private val baseUrl =
        (if (settingsRepository.getUseSsl()) "https://" else "http://") + settingsRepository.getServerAddress()

    /**
     * The progress callback returns this flag on every tick, so stop() only takes effect at the
     * next progress report.
     */
    private var running = true

    fun stop() {
        running = false
    }

    val installFlow = callbackFlow<AssistantInstallState> {
        RsAccessibilityManager("").installAssistantDirectly(
            application,
            baseUrl,
            {
                // A result code of 0 counts as success. close() then ends the flow, letting
                // awaitClose return.
                trySendBlocking(AssistantInstallState(finished = true, success = it == 0))
                close()
            },
            { trySendBlocking(AssistantInstallState(finished = false, progress = it)); return@installAssistantDirectly running },
        )
        // Keeps the flow open until close() runs or the collector cancels.
        awaitClose()
    }
}
