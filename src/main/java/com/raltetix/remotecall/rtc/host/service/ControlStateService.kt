/*
 * Watches the remote controller for errors while it is an AssistantControl, using an IO coroutine
 * started from onStartCommand. Input errors are only logged. Any other error shows a
 * non-cancelable dialog whose OK button stops a running support session, reopens MainActivity and
 * stops the service. The coroutine scope and the dialog subscriptions are released in onDestroy.
 */
package com.raltetix.remotecall.rtc.host.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.adapters.ControllableHolder
import app.ar.SupportSession
import binding.error.InputException
import logging.Logger2
import com.raltetix.control.assistant.AssistantControl
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.common.RxDialogForAnyContext
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ControlStateService : Service() {

    /**
     * Cancelled in onDestroy; every onStartCommand launches another coroutine in it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds one subscription per error dialog shown, so a dialog still pending when the service is
     * destroyed is disposed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Looked up again on every access rather than cached.
     */
    private val settings: SupportSession
        get() = SupportSession.getInstance()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        disposables.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no AssistantControl controller there is nothing to watch, and START_NOT_STICKY
        // keeps the system from recreating the service for this start.
        if (ControllableHolder.INSTANCE.controller !is AssistantControl) {
            stopSelf()
            return START_NOT_STICKY
        }

        scope.launch {
            Logger2.d("Observing error")

            // When the controller is null at this point, the safe call skips observing entirely.
            ControllableHolder.INSTANCE.controller?.observeError { remoteControlException ->
                if (remoteControlException is InputException) {
                    Logger2.log("AssistantKeyEventException Code=" + remoteControlException.errorCode + " message=" + remoteControlException.message)
                } else {
                    Logger2.logException(remoteControlException)

                    // Each non-input error builds its own dialog, and its subscription is added to
                    // disposables so onDestroy can dispose it.
                    val cancelDisposable = RxDialogForAnyContext.AnyContextBuilder<Boolean>(applicationContext)
                        .setTitle(getString(R.string.assistant_restart_instruction))
                        .setMessage(getString(R.string.assistant_control_error))
                        .addButton(getString(R.string.ok), true, true)
                        .setCancelable(false)
                        .show()
                        .subscribe {
                            // Only a running session is stopped, with false as the second
                            // argument, before returning to MainActivity.
                            if (SupportSession.isRunning()) {
                                val settings = this@ControlStateService.settings
                                settings.stopAndShowResultActivity(applicationContext, false)
                            }

                            // NEW_TASK is needed to start an activity from a service context.
                            // CLEAR_TOP brings an existing MainActivity forward and removes the
                            // activities above it.
                            val intent = Intent(applicationContext, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)

                            stopSelf()
                        }
                    disposables.add(cancelDisposable)
                }
            }
            Logger2.d("Finish observing error")
        }
        // START_STICKY asks the system to recreate the service if it is killed; onStartCommand
        // then runs again with a null intent and restarts the watch.
        return START_STICKY
    }
}
