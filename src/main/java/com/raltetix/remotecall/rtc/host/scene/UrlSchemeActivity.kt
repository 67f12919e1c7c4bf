package com.raltetix.remotecall.rtc.host.scene

import android.os.Bundle
import app.remote.PreferenceStore
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity
import javax.inject.Inject

/**
 * Opened from a link that carries an access code as its last path segment: starts the main screen
 * with that code (or plainly, when the link has none) and closes.
 */
class UrlSchemeActivity : HiltAppCompatActivity() {

    @Inject
    lateinit var settingsRepository: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent?.data?.lastPathSegment
        if (code.isNullOrEmpty()) {
            MainActivity.start(this)
        } else {
            MainActivity.startWithAccessCode(this, code)
        }
        finish()
    }
}
