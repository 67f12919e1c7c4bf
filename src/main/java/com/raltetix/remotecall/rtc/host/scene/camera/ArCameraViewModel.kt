/*
 * Backs the AR camera screen. In init it subscribes to the shared SupportSession's AR and share
 * callbacks and turns them into LiveData and single events for the view, while the public methods
 * forward user actions back to the session. arAvailable is set by checkArCameraAvailable and
 * decides whether a start request enters AR mode or is declined, so that check must run before
 * start requests arrive. Share pause and resume flip arState.isReady, which updateArFrame then
 * reads.
 */
package com.raltetix.remotecall.rtc.host.scene.camera

import app.adapters.MainThread
import app.adapters.SingleEventLiveData
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.ar.SupportSession
import app.ar2.FloatRingBuffer
import app.arcamera.ArViewModelContract
import com.raltetix.remotecall.rtc.host.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

/**
 * Returns the bag's add result, so a subscription can be put into a container in one chained
 * expression.
 */
private fun Disposable.addTo(bag: CompositeDisposable) = bag.add(this)

class ArCameraViewModel(val app: Application) : BaseViewModel(app), ArViewModelContract {

    // These are getters, not stored values, so each access looks up the current SupportSession
    // instance and its flow and state.
    private val arHost      get() = SupportSession.getInstance()
    private val arSession   get() = arHost.belteTraFlow()
    val arState             get() = arHost.arState()
    // Stays false until checkArCameraAvailable runs a camera start that does not throw.
    private var arAvailable = false

    val belteTraFlag       = MutableLiveData(false)

    val startEvent  = SingleEventLiveData<Unit>()
    val pauseEvent  = SingleEventLiveData<Unit>()
    val resumeEvent = SingleEventLiveData<Unit>()
    val stopEvent   = SingleEventLiveData<Unit>()
    val guideText                         = MutableLiveData("")
    private val countdown = MutableLiveData<Int>(null)
    private val message = MutableLiveData("")
    private val tipVisible               = MutableLiveData(false)

    val shareText       = MutableLiveData(app.getText(R.string.camera_share_on_text))
    val shareIconRes    = MutableLiveData(R.drawable.camera_pause_selector)
    private val drawingVisible            = MutableLiveData(true)
    // Read-only view of drawingVisible, which is true only while drawing mode is off and
    // belteTraFlag is true.
    val arVisibleLive: LiveData<Boolean>  = drawingVisible

    private var disposable: Disposable? = null

    override fun getCountdown() = countdown
    override fun getMessage() = message
    override fun getTipVisible() = tipVisible
    override fun getDisposable() = disposable
    override fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    // Unlike the getters above, these are read once, when the view model is built.
    val sessionEnabled = arHost.sessionEnabled()
    val pauseEnabled   = arHost.pauseEnabled()
    val startEnabled   = arHost.startEnabled()

    // Works only once the screen adds it to its lifecycle. The overlay is then hidden while the
    // screen is resumed and shown again when it pauses.
    val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun hide() {
            arHost.hideOverlay()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun show() {
            arHost.showOverlay()
        }
    }

    init {
        arSession.onBelteTraStart {
            onArStartRequested()
        }.addTo(disposables)

        arSession.onBelteTraStop {
            stopArSession()
        }.addTo(disposables)

        arHost.drawingPauseTrigger().onTriggered {
            fireDrawingStart()
        }.addTo(disposables)

        arHost.onNavigationReceived {
            ArViewModelContract.ContractHelper.showDirection(this, app, it)
        }.addTo(disposables)

        // For example, drawingMode false with belteTraFlag true gives visible, while drawingMode
        // true or a false or unset flag gives hidden. The flag is read only at each emission, so a
        // change to the flag alone does not update visibility.
        arSession.drawingMode
            .observeOn(AndroidSchedulers.mainThread())
            .map { !it && belteTraFlag.value == true }
            .subscribe {
                drawingVisible.postValue(it)
            }.addTo(disposables)

        // The session's end (the close dialog ends it) closes the camera activity, as on the camera screen.
        arHost.onSessionFinished {
            startEvent.clear()
        }.addTo(disposables)

        // Resumed sharing marks the state not ready and enables drawing, so updateArFrame forwards
        // deletions again.
        arHost.onShareResumed {
            shareText   .postValue(app.getText(R.string.camera_share_on_text))
            shareIconRes.postValue(R.drawable.camera_pause_selector)
            arState.also {
                it.isReady = false
                it.drawingController().setEnabled(true)
            }
        }.addTo(disposables)

        // Paused sharing does the reverse: isReady is set and drawing is disabled, so
        // updateArFrame skips deletions.
        arHost.onSharePaused {
            shareText   .postValue(app.getText(R.string.camera_share_pause_text))
            shareIconRes.postValue(R.drawable.camera_start_selector)
            arState.also {
                it.isReady = true
                it.drawingController().setEnabled(false)
            }
        }.addTo(disposables)
    }

    // A cold stream that ticks only while observed. The first tick fires at once and then one
    // fires every second, each reading the session's elapsed seconds and formatting them through
    // ElapsedTimeMapper.
    val elapsedText = Observable.interval(0L, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            arHost.elapsedTime(TimeUnit.SECONDS)
        }.flatMap {
            ElapsedTimeMapper(it)
        }

    // The flag is posted, so observers may see it after the permission check has already been
    // requested.
    private fun setArMode(enable: Boolean) {
        belteTraFlag.postValue(enable)
        arSession.checkCameraPermission(enable)
    }

    fun fireStopEvent() {
        stopEvent.clear()
    }

    // Pauses or resumes depending on the session's current state, after which the share callbacks
    // update the text, icon and drawing.
    fun toggleBelteTra() {
        if (arHost.isPaused()) {
            arHost.resumeSession()
        } else {
            arHost.pauseSession()
        }
    }

    fun pauseArSession() {
        arSession.sendStartArRequest()
    }

    fun onArStartRequested() {
        // An accepted start shows a toast, turns AR mode on and replies with code 0. Otherwise
        // resumeEvent is cleared and a code 1 reply is sent.
        if (arAvailable) {
            Toast.makeText(app, R.string.start_ar_toast, Toast.LENGTH_LONG).show()

            setArMode(true)
            arSession.sendStartArCode0()
        } else {
            resumeEvent.clear()
            arSession.sendStartArCode1()
        }
    }

    fun fireDrawingStart() {
        pauseEvent.clear()
    }

    fun resetArSession() {
        arHost.toggleCameraMode()
    }

    fun checkArCameraAvailable(startArCamera: () -> Unit) {
        // Any exception from the start callback counts as unavailable, and the exception itself is
        // dropped.
        arAvailable = try {
            startArCamera()
            true
        } catch (e: Exception) {
            false
        }

        if(arAvailable) {
            //show a guide for ar session
            viewModelScope.launch {
                val state = arHost.arState()
                state.pointCloudState.setVisible(true)
                state.selectedGroup.setEnabled(false)
                state.selectedGroup.setBuffer(FloatRingBuffer(100))

                delay(2000)
                guideText.postValue(app.getString(R.string.guide_env_understanding_1))
                delay(2000)
                guideText.postValue(app.getString(R.string.guide_env_understanding_2))
                // Polls every 100 ms until the selected group's buffer gets its first entry, then
                // clears the guide and hides the point cloud.
                while (state.selectedGroup.buffer().size == 0)
                    delay(100)

                guideText.postValue("")
                state.pointCloudState.setVisible(false)
            }
        }
    }

    fun startShareDialog() {
        arHost.stopAndShowResultActivity(app, true)
    }

    fun updateArFrame(objectId: Int) {
        // Sends the deletion only while sharing is not paused, because the pause handler is what
        // sets isReady.
        if (arState.isReady.not()) {
            arSession.sendDeleteObjectRequest(objectId)
        }
    }

    fun stopArSession() {
        setArMode(false)
        arSession.sendStopAr()
        // Clearing goes through the main thread, so callers on any thread can use this method.
        MainThread.runOnMainThread(resumeEvent::clear)
    }
}
