package com.raltetix.remotecall.rtc.host.scene

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.remote.ConnectionState
import javax.inject.Inject

/**
 * Base of the app's activities: locks portrait unless the developer settings allow rotation
 * (ConnectionState.isAvailable = allow rotate screen), sets the layout given by getLayoutResId
 * (none when null) and then lets the subclass build its content.
 */
abstract class RepositoryActivity : HiltActivity() {

    @Inject
    lateinit var devSettingsRepository: ConnectionState

    abstract fun getLayoutResId(): Int?

    abstract fun setupContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!devSettingsRepository.isAvailable) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        getLayoutResId()?.let { setContentView(it) }
        setupContent()
    }
}
