package app.ar

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import app.adapters.AppContextHolder
import app.adapters.DisplayUtils
import app.adapters.SystemFeatures
import app.drawing.DrawingOverlay
import app.protocol.CameraNavigation
import app.protocol.StatusData
import app.rtc.RtcPeerObserver
import app.rtc.WebRtcWrapper
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation
import com.raltetix.remotecall.rtc.host.scene.common.RxDialogForAnyContext
import com.raltetix.remotecall.rtc.host.service.AndroidForegroundService
import keepalive.KeepAliveController
import logging.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The support session of this process: joins the agent's room over the push channel (PNS), shares
 * the screen over WebRTC, and turns the agent's requests (pause/resume, camera mode, flash, guides,
 * leave) into session state and events. One instance at a time, reached through getInstance().
 */
class SupportSession : RemoteControlService, SessionActionHandler {

    companion object {
        /**
         * Session type values carried in SDP and ICE messages, which keep the video and audio
         * connections' signaling apart: for example, an SDP answer with sessionType 1 can only
         * complete the audio offer.
         */
        private const val SESSION_VIDEO = 0
        private const val SESSION_AUDIO = 1
        /**
         * Activities are started by class-name string through Intent.setClassName, so this class
         * holds no compile-time reference to them.
         */
        private const val SUPPORT_RESULT_ACTIVITY = "com.raltetix.remotecall.rtc.host.scene.support_result.SupportResultActivity"
        private const val CAMERA_POPUP_ACTIVITY = "com.raltetix.remotecall.rtc.host.scene.camera.CameraPopupActivity"

        /**
         * Volatile so that the unsynchronized first read in getInstance sees an instance published
         * by another thread; writes happen only inside synchronized(this).
         */
        @Volatile
        private var instance: SupportSession? = null

        /**
         * Double-checked locking: the second null check inside the lock stops two racing callers
         * from each creating a session.
         */
        @JvmStatic
        fun getInstance(): SupportSession =
            instance ?: synchronized(this) { instance ?: SupportSession().also { instance = it } }

        /**
         * Makes a fresh session unless the current one has not been used yet, so a new room starts
         * from clean state.
         */
        @JvmStatic
        fun open() {
            // An instance that has not started is kept, so calling open twice before
            // startWithPinResponse leaves one session. A started instance, finished or not, is
            // stopped (stopSession returns at once if it already ran), its UI subscriptions are
            // cleared, and it is replaced.
            synchronized(this) {
                val current = instance
                if (current == null || current.started) {
                    current?.stopSession()
                    current?.releaseDisposables()
                    instance = SupportSession()
                }
            }
        }

        /**
         * active is true only from onJoined until stopSession, and false when no instance exists.
         */
        @JvmStatic
        fun isSessionActive(): Boolean = instance?.active == true

        /**
         * started is set at the start of startWithPinResponse, before the join completes, so this
         * is true while connecting and stays true until stopSession sets finished.
         */
        @JvmStatic
        fun isRunning(): Boolean = instance?.let { it.started && !it.finished } == true

        /**
         * Example: an active session paused by the agent gives false, and with no instance
         * isSessionActive is already false.
         */
        @JvmStatic
        fun shouldKeepScreenOn(): Boolean = isSessionActive() && instance?.isPaused() == false
    }

    /** What the status screen reads from the session. */
    class Settings(var isAutoStartEnabled: Boolean = false)

    /** Turns the microphone track on or off and keeps micState in step. */
    inner class AudioController {
        /**
         * micState changes even before any WebRtcWrapper exists; in that case only the flow
         * changes and no audio track is touched, because webRtcOrNull is used instead of webRtc.
         */
        fun setEnabled(enabled: Boolean) {
            micState.value = enabled
            webRtcOrNull?.getAudioEnabledFlow()?.value = enabled
        }
    }

    /** Enables or leaves the camera mode asked for by the agent. */
    inner class CameraControl {
        /**
         * enable sends the camera mode confirmation and marks camera mode active, while disable
         * only sends the rejection.
         */
        fun enable() {
            confirmCameraMode()
        }

        fun disable() {
            cancelCameraRequest()
        }
    }

    /** A fire-and-listen event without payload. */
    class EventTrigger {
        /**
         * A PublishSubject keeps nothing: a fire with no listener is lost, and a later listener
         * never sees earlier fires.
         */
        private val subject = PublishSubject.create<Unit>()

        fun fire() {
            subject.onNext(Unit)
        }

        /**
         * The action runs later on the main thread, not inside fire, so the firing thread never
         * runs UI code.
         */
        fun listen(action: () -> Unit): Disposable =
            subject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

        /**
         * Same subscription as listen, under a second name.
         */
        fun onTriggered(action: () -> Unit): Disposable = listen(action)
    }

    /**
     * The one signaling channel shared with the response sender, drawing controller, file transfer
     * flow and keep-alive controller.
     */
    val signaling = PnsSession()
    /**
     * Null until startWithPinResponse copies it from the room information.
     */
    var clientId: String? = null
        private set
    /**
     * Collaborators receive this as a lambda ({ selfId }), so they read the id current at send
     * time rather than at construction.
     */
    val selfId: String
        get() = clientId ?: ""
    private var roomInformation: ResponseRoomInformation? = null
    private var projectionIntent: Intent? = null
    private var appContext: Context? = null

    /**
     * Overwritten by statusData.reset in startWithPinResponse with the screen size and camera and
     * flash capabilities, and then changed in place by the pause, camera and flash methods. The
     * same object goes to ArResponseSender, EventHandlerHub and sendHostReadyAsync.
     */
    private val statusData = StatusData(0, 0, false, false, null, false, false, null, null, null, false, false, false, 0)
    private val settings = Settings()
    val audioController = AudioController()
    private val cameraControl = CameraControl()

    /**
     * Backing field for drawingView; falls back to AppContextHolder's application context when the
     * session has no context yet.
     */
    private var drawingOverlay: DrawingOverlay? = null
    /** The overlay the agent's 2D drawings are shown on; made on first use. */
    val drawingView: DrawingOverlay
        get() = drawingOverlay ?: DrawingOverlay(appContext ?: AppContextHolder.getInstance().applicationContext).also { drawingOverlay = it }

    /**
     * Teardown, pause and mic code use this nullable field so that stopping something never
     * creates the wrapper, and with it the native factory, just to stop it.
     */
    private var webRtcOrNull: WebRtcWrapper? = null
    /** Made on first use: building it loads the native WebRTC factory. */
    val webRtc: WebRtcWrapper
        get() = webRtcOrNull ?: WebRtcWrapper().also { webRtcOrNull = it }
    /**
     * Follows only the video connection's ICE state, and is true only in CONNECTED or COMPLETED.
     */
    var isWebRtcConnected = false
        private set

    /**
     * Lazy, so the sender is made on first use and shares the live statusData and selfId.
     */
    val responseSender: ArResponseSender by lazy { ArResponseSender(signaling, { selfId }, statusData) }
    private val drawingModeController: DrawingModeController by lazy { DrawingModeController(signaling, { selfId }) }
    /**
     * Set by getRoomHandler. getRoomHandler needs roomInformation, so calling it before
     * startWithPinResponse fails on the !! check.
     */
    private var ftpFlow: FtpFlow? = null
    private var keepAlive: KeepAliveController? = null
    /**
     * The explicit JVM name keeps this getter from clashing with the getRoomHandler() function,
     * whose JVM name matches the property's default getter.
     */
    @get:JvmName("roomHandler")
    val roomHandler: FtpFlow
        get() = getRoomHandler()

    /** The file transfer flow of this room; made on first use, once the room is known. */
    fun getRoomHandler(): FtpFlow = ftpFlow ?: FtpFlow(signaling, { selfId }, roomInformation!!, roomInformation!!.syrorioServers.firstOrNull()).also { ftpFlow = it }

    /**
     * Volatile because the companion's static checks may read these from threads other than the
     * one that changes them. finished only goes from false to true.
     */
    @Volatile private var started = false
    @Volatile private var active = false
    @Volatile private var finished = false
    @Volatile private var paused = false
    private var cameraActive = false
    private var cameraScreenVisible = false
    private var held = false
    private var touchBlocked = false

    /**
     * Stays 0 until onJoined; elapsedTime treats 0 as "not joined" and reports 0.
     */
    var startTime: Long = 0L
        private set
    /**
     * Sent to the result screen as EXTRA_BEGIN_TIME; if the session never joined, it is the time
     * this object was constructed.
     */
    private var beginDate: Date = Date()
    private var elapsedMillis = 0L

    /**
     * Starts true, so the mic counts as on until audioController says otherwise.
     */
    private val micState = MutableStateFlow(true)
    private val autoPauseState = MutableStateFlow(false)
    private val autoPauseFlag = MutableStateFlow(false)
    private val cameraState = MutableStateFlow(false)
    private val cameraReadyState = MutableStateFlow(false)
    private val trackingState = MutableStateFlow(false)
    private val sessionEnabled = MutableStateFlow(false)
    private val pauseEnabled = MutableStateFlow(false)
    private val startEnabled = MutableStateFlow(false)
    private val overlayVisible = MutableStateFlow(true)

    /**
     * Hot subjects with no replay: a screen that subscribes after an event has missed it.
     */
    private val sessionFinishedSubject = PublishSubject.create<Unit>()
    private val sharePausedSubject = PublishSubject.create<Unit>()
    private val shareResumedSubject = PublishSubject.create<Unit>()
    private val cameraPauseSubject = PublishSubject.create<Unit>()
    private val cameraStartSubject = PublishSubject.create<Unit>()
    private val guideRequestSubject = PublishSubject.create<Unit>()
    private val orientationToggleSubject = PublishSubject.create<Unit>()
    private val flashOnSubject = PublishSubject.create<Unit>()
    private val flashOffSubject = PublishSubject.create<Unit>()
    private val cameraClosedEvent = PublishSubject.create<Unit>()
    /**
     * Fired by onCameraViewReady once the camera view reports it is ready.
     */
    val arCheckEvent = EventTrigger()
    private val drawingPauseTrigger = EventTrigger()

    /**
     * Weak references, so this long-lived singleton does not keep a finished activity alive.
     */
    private var activity: WeakReference<out Activity> = WeakReference<Activity>(null)
    private var cameraActivity: WeakReference<out Activity> = WeakReference<Activity>(null)

    /**
     * sessionDisposables is cleared in stopSession, and uiDisposables only by releaseDisposables.
     * Because clear is used rather than dispose, both can accept new subscriptions afterwards.
     */
    private val sessionDisposables = CompositeDisposable()
    private val uiDisposables = CompositeDisposable()

    // ---- session flow ----

    /**
     * Joins the room given by the PIN response and starts sharing the screen with the projection
     * result: connect to the push server, send join and wait for the viewer's welcome, report the
     * host status, then answer the viewer's screen start request with the WebRTC offer.
     */
    fun startWithPinResponse(context: Context, info: ResponseRoomInformation, intent: Intent): Completable {
        // Nothing runs until the Completable is subscribed. started is set before connecting, so
        // open() replaces this instance even if the connect or join later fails. The join uses the
        // first syrorio server's id, or an empty id when none is listed.
        return Completable.fromAction {
            appContext = context.applicationContext
            roomInformation = info
            clientId = info.clientId
            projectionIntent = intent
            started = true
            // The display's real pixel size and the device's flash and camera features are written
            // into statusData before the host ready report sends it.
            val size = DisplayUtils.realSize(context)
            val features = SystemFeatures(context)
            statusData.reset(size.x, size.y, false, features.hasCameraFlash(), features.hasFrontCamera(), features.hasCamera())
            signaling.setRoomInformation(info)
        }.andThen(signaling.connect(info))
            .andThen(Completable.mergeArray(signaling.subscribeWelcome(), signaling.sendJoinAsync(info.syrorioServers.firstOrNull()?.id ?: "")))
            .andThen(Completable.fromAction { onJoined() })
            .andThen(signaling.sendHostReadyAsync(statusData))
    }

    /**
     * Runs once the join and welcome both complete. Every subscription made here is added to
     * sessionDisposables, so stopSession's clear ends them all together.
     */
    private fun onJoined() {
        active = true
        startTime = System.currentTimeMillis()
        beginDate = Date(startTime)
        updateEnabledStates()
        // Ticks once per second on RxJava's default computation scheduler for interval, until the
        // session is cleared.
        Observable.interval(1, TimeUnit.SECONDS).subscribe(TickHandler(this)).addToSession()
        // The room echoes the host's own Event messages back to it; only the others' are handled.
        val messages = signaling.observeMessages().filter { it.clientId != selfId }
        // The foreground service binding is tied to the session; stopSession creates the matching
        // unbind.
        appContext?.let { context ->
            AndroidForegroundService.binding.createBindObservable(context).subscribe({}, { Logger2.e(it) }).addToSession()
        }
        // Created here but started only on the first KeepAliveStart message, through take(1), so a
        // repeated start message does nothing.
        keepAlive = KeepAliveController(signaling) { selfId }
        // File transfers the agent starts.
        getRoomHandler().startReceiving()
        // take(1) completes the subscription after the first match, so keepAlive.start runs at
        // most once per session.
        messages.filter(PnsDataFilter::isKeepAliveStart).take(1).subscribe { keepAlive?.start() }.addToSession()
        // The agent's pause and resume call setPaused directly rather than pauseSession or
        // resumeSession, so the host does not echo a Status Event back to the room.
        messages.filter(PnsDataFilter::isPause).subscribe { setPaused(true) }.addToSession()
        messages.filter(PnsDataFilter::isResume).subscribe { setPaused(false) }.addToSession()
        // Dialogs must be built on the main thread, hence observeOn before subscribe.
        messages.filter(PnsDataFilter::isRecordConsentRequest).observeOn(AndroidSchedulers.mainThread())
            .subscribe { askRecordConsent() }.addToSession()
        // Waits for the viewer's screen start request. defer makes startScreenShare run only then,
        // reading roomInformation and the projection intent at that moment. The screen start reply
        // is sent only after the remote video SDP is set, and any error is only logged while the
        // session stays open.
        signaling.subscribeScreenStart()
            .andThen(Completable.defer { startScreenShare() })
            .andThen(signaling.sendScreenStartAsync())
            .subscribe({}, { Logger2.e(it) }).addToSession()
        // Leave and force leave both end the session with the result screen; if appContext is null
        // the message is ignored.
        messages.filter(PnsDataFilter::isLeave).observeOn(AndroidSchedulers.mainThread())
            .subscribe { finishSession(appContext ?: return@subscribe, true) }.addToSession()
        messages.filter(PnsDataFilter::isForceLeave).observeOn(AndroidSchedulers.mainThread())
            .subscribe { finishSession(appContext ?: return@subscribe, true) }.addToSession()
        // The accept is sent before resuming; resumeSession then sends Status Event 3 only if the
        // session really was paused.
        messages.filter(RequestResumeFilter(PnsDataFilter)).subscribe {
            signaling.sendData(PnsDataFactory.acceptResume(selfId))
            resumeSession()
        }.addToSession()
        // A camera mode request opens the camera popup, and a screen mode message leaves camera
        // mode.
        messages.filter(RequestCameraModeFilter(PnsDataFilter)).subscribe { onCameraModeRequested() }.addToSession()
        messages.filter(ScreenModeFilter(PnsDataFilter)).subscribe { toggleCameraMode() }.addToSession()
        // These forward agent requests to subjects that screens observe through doOnGuideRequest,
        // doOnOrientationToggle and the flash listeners.
        messages.filter(FrontCameraFilter(PnsDataFilter)).subscribe { guideRequestSubject.onNext(Unit) }.addToSession()
        messages.filter(PnsDataFilter::isChangeToRearCamera).subscribe { orientationToggleSubject.onNext(Unit) }.addToSession()
        messages.filter(PnsDataFilter::isFlashOn).subscribe { flashOnSubject.onNext(Unit) }.addToSession()
        messages.filter(PnsDataFilter::isFlashOff).subscribe { flashOffSubject.onNext(Unit) }.addToSession()
        // Drawing mode start reaches listeners only through drawingPauseTrigger.
        messages.filter(PnsDataFilter::isDrawingModeStart).subscribe { drawingPauseTrigger.fire() }.addToSession()
        // Main thread because onVoiceChatRequested may show a dialog.
        messages.filter(PnsDataFilter::isRequestVoiceChat).observeOn(AndroidSchedulers.mainThread()).subscribe { onVoiceChatRequested() }.addToSession()
        // Voice-chat pause and resume only switch the mic through audioController; the audio
        // connection stays up.
        messages.filter(PnsDataFilter::isPauseVoiceChat).subscribe { audioController.setEnabled(false) }.addToSession()
        messages.filter(ResumeVoiceChatFilter(PnsDataFilter)).subscribe { audioController.setEnabled(true) }.addToSession()
        // Both the stop message and the voice-chat error message run stopVoiceChat through
        // CallbackThenDisable, which also receives this session.
        messages.filter(PnsDataFilter::isStopVoiceChat).subscribe(CallbackThenDisable({ stopVoiceChat() }, this)).addToSession()
        messages.filter(VoiceChatErrorFilter(PnsDataFilter)).subscribe(CallbackThenDisable({ stopVoiceChat() }, this)).addToSession()
        // The remaining handlers use the same filtered messages, so the host's own echoes never
        // reach them.
        subscribeHandlers(messages)
    }

    /**
     * The agent's drawing, AR objects, laser pointer, control and clipboard: EventHandlerHub's handlers, subscribed
     * on the main thread and released when the session ends.
     */
    private fun subscribeHandlers(messages: Observable<PnsData<*>>) {
        // Without a context, none of these handlers are subscribed.
        val context = appContext ?: return
        val hub = app.status.EventHandlerHub(context, statusData)
        val disposables = CompositeDisposable()
        // The hub subscribes later on the main thread, so its subscriptions go into their own
        // CompositeDisposable instead of sessionDisposables.
        AndroidSchedulers.mainThread().scheduleDirect {
            hub.subscribeEvents(messages, signaling.observeErrors(), ScreenPointConverter(context), disposables,
                { onHostClipboardData(it) }, { onHostExitDrawingMode() })
        }
        // This wrapper sits in sessionDisposables; when stopSession clears it, disposing the hub's
        // subscriptions and releaseAll are posted to the main thread, after the subscribe step
        // posted earlier.
        Disposable.fromAction {
            AndroidSchedulers.mainThread().scheduleDirect {
                disposables.dispose()
                hub.releaseAll()
            }
        }.addToSession()
    }

    /**
     * A single instance: arState and arScene return the same object, so the AR screen and the
     * agent's AR commands share one frame state.
     */
    private val arFrameState = app.selvotix.model.ArFrameState()

    /** The AR frame state the AR screen and engine share. */
    fun arState(): app.selvotix.model.ArFrameState = arFrameState

    /** The AR scene the agent's AR object commands work on (the AR screen's frame state). */
    fun arScene(): app.selvotix.model.ArFrameState = arFrameState

    /** The agent asks to record the session on its side: the user's answer goes back as LocalRecord Response 0. */
    private fun askRecordConsent() {
        // The dialog cannot be cancelled, so the answer sent back is always false (Cancel) or true
        // (agree). Errors are only logged and send nothing.
        val context = appContext ?: return
        RxDialogForAnyContext.AnyContextBuilder<Boolean>(context)
            .setTitle(context.getString(R.string.record_consent_title))
            .setMessage(context.getString(R.string.record_consent_message))
            .addButton(context.getString(R.string.cancel), false)
            .addButton(context.getString(R.string.label_agree), true, true)
            .setCancelable(false)
            .show()
            .subscribe({ signaling.sendData(PnsDataFactory.responseRecordAgreement(selfId, it)) }, { Logger2.e(it) })
            .addToSession()
    }

    /** Video offer to the viewer, its answer, and ICE candidates both ways. */
    private fun startScreenShare(): Completable {
        // With no room information or projection intent this completes at once without sharing,
        // and onJoined still sends the screen start reply.
        val info = roomInformation ?: return Completable.complete()
        val intent = projectionIntent ?: return Completable.complete()
        val observer = RtcPeerObserver(false)
        // Every TURN server entry becomes one IceServer with its username and password; an empty
        // list gives no ICE servers.
        val iceServers = info.turnServers.map {
            PeerConnection.IceServer.builder(it.extractIceServerUrls()).setUsername(it.username).setPassword(it.password).createIceServer()
        }
        // Screen capture is set up with the projection result before the video offer is created.
        webRtc.initScreenCapture(intent)
        // Local candidates go out tagged SESSION_VIDEO as soon as they appear, possibly before the
        // viewer's answer arrives.
        observer.iceCandidateObservable.doOnNext(SendIceLogger).subscribe { candidate ->
            signaling.sendData(PnsDataFactory.iceCandidate(selfId, SESSION_VIDEO, candidate.sdpMLineIndex, candidate.sdpMid, candidate.sdp))
        }.addToSession()
        // Each ICE state change overwrites isWebRtcConnected; for example, DISCONNECTED makes it
        // false again.
        observer.iceConnectionStateObservable.subscribe {
            isWebRtcConnected = it == PeerConnection.IceConnectionState.CONNECTED || it == PeerConnection.IceConnectionState.COMPLETED
        }.addToSession()
        // This one subscription receives remote candidates for both sessions, and handleResponse
        // splits them by sessionType. runCatching keeps one bad candidate from ending the stream.
        signaling.observeConnectionIce()
            .doOnNext(ReceiveIceLogger)
            .subscribe({ runCatching { handleResponse(it) }.onFailure { e -> Logger2.e(e) } }, { Logger2.e(it) }).addToSession()
        // The answer is the first SDP message with the video session type; firstOrError fails if
        // the stream ends without one.
        val answer = signaling.observeConnectionSdp()
            .filter { it.getMessage().sessionType == SESSION_VIDEO }
            .firstOrError()
        // Create offer, wrap it as an SDP message, send it, wait for the answer, set it as remote
        // description, and then refresh the capture orientation.
        return webRtc.createVideoOffer(iceServers, observer)
            .map(SdpOfferFactory(this, SESSION_VIDEO))
            .doOnSuccess { signaling.sendData(it) }
            .flatMap { answer }
            .map { ToSessionDescription(it.getMessage()) }
            .flatMapCompletable(VideoRemoteSdpSetter(webRtc))
            .andThen(Completable.fromAction { webRtc.updateCaptureOrientation() })
    }

    /**
     * The agent asks for voice chat: rejected when the microphone may not be used, otherwise the user is
     * asked; after an accept the audio offer follows once the viewer reports it is ready.
     */
    private fun onVoiceChatRequested() {
        // Without RECORD_AUDIO the agent gets a reject at once and the user is never asked.
        val context = appContext ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            signaling.sendData(PnsDataFactory.rejectVoiceChat(selfId))
            return
        }
        askVoiceChatToUser(context)
    }

    /** The user's answer to the agent's voice-chat request goes back as VoiceChat Response 2 (accept) or 3 (reject). */
    private fun askVoiceChatToUser(context: Context) {
        // The dialog cannot be cancelled. When it is subscribed, VoiceChatAskAction unblocks touch
        // so the user can press a button.
        RxDialogForAnyContext.AnyContextBuilder<Boolean>(context)
            .setTitle(context.getString(R.string.voice_chat))
            .setMessage(context.getString(R.string.voice_chat_request))
            .addButton(context.getString(R.string.voice_chat_reject), false)
            .addButton(context.getString(R.string.voice_chat_accept), true, true)
            .setCancelable(false)
            .show()
            .doOnSubscribe { VoiceChatAskAction(this).invoke(it) }
            .subscribe({ if (it) startVoiceChatAccepted() else signaling.sendData(PnsDataFactory.rejectVoiceChat(selfId)) }, { Logger2.e(it) })
            .addToSession()
    }

    /**
     * The accept goes out first; the audio offer waits until the viewer reports voice chat ready,
     * and the mic is enabled only after the audio answer is set.
     */
    private fun startVoiceChatAccepted() {
        signaling.sendData(PnsDataFactory.acceptVoiceChat(selfId))
        signaling.observeVoiceChatReady()
            .andThen(Completable.defer { startVoiceChat() })
            .subscribe({ audioController.setEnabled(true) }, { Logger2.e(it) }).addToSession()
    }

    /**
     * Like startScreenShare but for audio. It has no capture step and no ICE state tracking, and
     * remote audio candidates arrive through the subscription made in startScreenShare.
     */
    private fun startVoiceChat(): Completable {
        val info = roomInformation ?: return Completable.complete()
        val observer = RtcPeerObserver(false)
        val iceServers = info.turnServers.map {
            PeerConnection.IceServer.builder(it.extractIceServerUrls()).setUsername(it.username).setPassword(it.password).createIceServer()
        }
        observer.iceCandidateObservable.doOnNext(SendIceLogger).subscribe { candidate ->
            signaling.sendData(PnsDataFactory.iceCandidate(selfId, SESSION_AUDIO, candidate.sdpMLineIndex, candidate.sdpMid, candidate.sdp))
        }.addToSession()
        val answer = signaling.observeConnectionSdp()
            .filter { it.getMessage().sessionType == SESSION_AUDIO }
            .firstOrError()
        return webRtc.createAudioOffer(iceServers, observer)
            .map(SdpOfferFactory(this, SESSION_AUDIO))
            .doOnSuccess { signaling.sendData(it) }
            .flatMap { answer }
            .map { ToSessionDescription(it.getMessage()) }
            .flatMapCompletable(AudioRemoteSdpSetter(webRtc))
    }

    /**
     * Does nothing when no wrapper exists; failures are logged, not thrown.
     */
    private fun stopVoiceChat() {
        runCatching { webRtcOrNull?.runAudioCloseCallback() }.onFailure { Logger2.e(it) }
    }

    /** Adds an ICE candidate the viewer sent. */
    fun handleResponse(data: PnsData<MessageDataConnectionIce>) {
        // Any sessionType other than SESSION_VIDEO goes to the audio connection: for example, 1
        // passes false as the second argument.
        val ice = data.getMessage()
        webRtc.addIceCandidate(IceCandidate(ice.sdpMid, ice.sdpMLineIndex, ice.candidate), ice.sessionType == SESSION_VIDEO)
    }

    /**
     * Ties a subscription's lifetime to the session, so stopSession's clear ends it.
     */
    private fun Disposable.addToSession() {
        sessionDisposables.add(this)
    }

    /**
     * Example: while active and paused, sessionEnabled is true, pauseEnabled false and
     * startEnabled true; after stopSession all three are false.
     */
    private fun updateEnabledStates() {
        sessionEnabled.value = active
        pauseEnabled.value = active && !paused
        startEnabled.value = active && paused
    }

    /** Sends leave and ends the session; with showResult the result screen follows. */
    fun finishSession(context: Context, showResult: Boolean) {
        // A failed leave send is logged, so the teardown and result screen still happen.
        runCatching { signaling.sendLeave() }.onFailure { Logger2.e(it) }
        stopAndShowResultActivity(context, showResult)
    }

    fun closeSession() {
        // Without a stored context there is no leave message and no result screen, only the local
        // teardown.
        appContext?.let { finishSession(it, true) } ?: stopSession()
    }

    fun stopSession() {
        // The finished check makes repeat calls do nothing, so sessionFinishedSubject fires at
        // most once per instance.
        if (finished) return
        finished = true
        active = false
        updateEnabledStates()
        // Subscriptions are cleared before WebRTC, file transfer and signaling are released, so no
        // handler runs against released objects. Keep-alive close errors are swallowed.
        sessionDisposables.clear()
        keepAlive?.close()?.onErrorComplete()?.subscribe()
        appContext?.let { context ->
            runCatching { AndroidForegroundService.binding.createUnbindCompletable(context).subscribe({}, { Logger2.e(it) }) }
        }
        runCatching { webRtcOrNull?.release() }.onFailure { Logger2.e(it) }
        runCatching { ftpFlow?.stopFtp() }.onFailure { Logger2.e(it) }
        runCatching { signaling.disconnect() }.onFailure { Logger2.e(it) }
        sessionFinishedSubject.onNext(Unit)
    }

    /**
     * NEW_TASK with CLEAR_TASK lets this start from an application context and leaves the result
     * screen as the only activity in its task. The session begin time and the current time go
     * along as extras.
     */
    fun stopAndShowResultActivity(context: Context, showResult: Boolean) {
        stopSession()
        if (showResult) {
            val intent = Intent().setClassName(context, SUPPORT_RESULT_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("EXTRA_BEGIN_TIME", beginDate)
                .putExtra("EXTRA_END_TIME", Date())
            context.startActivity(intent)
        }
    }

    /**
     * The action runs on the main thread after stopSession emits.
     */
    fun onSessionFinished(action: () -> Unit): Disposable =
        sessionFinishedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    /** Keeps the session from being paused while one of the app's own screens covers the shared one. */
    fun holdSession() {
        // Only sets held; resumeBanner clears it again.
        held = true
    }

    fun setActivity(activity: WeakReference<out Activity>) {
        this.activity = activity
    }

    /** Drops the reference only while it still points at [activity]. */
    fun clearActivity(activity: Activity) {
        // The identity check keeps a newer activity, registered before an older one is torn down,
        // from being dropped.
        if (this.activity.get() === activity) this.activity = WeakReference<Activity>(null)
    }

    /**
     * Clears held and shows the overlay again.
     */
    fun resumeBanner() {
        held = false
        overlayVisible.value = true
    }

    /**
     * Clears only UI subscriptions; session subscriptions live on until stopSession.
     */
    fun releaseDisposables() {
        uiDisposables.clear()
    }

    /**
     * The reason is only logged.
     */
    fun unblockTouch(reason: String) {
        Logger2.d("unblockTouch: $reason")
        touchBlocked = false
    }

    /**
     * Forwards the host's clipboard text to the room under this client's id.
     */
    fun onHostClipboardData(text: String) {
        signaling.sendData(PnsDataFactory.clipboard(selfId, text))
    }

    /**
     * Tells the room the host has left drawing mode.
     */
    fun onHostExitDrawingMode() {
        signaling.sendData(PnsDataFactory.stopDrawingMode(selfId))
    }

    // ---- pause / resume ----

    override fun isPaused(): Boolean = paused

    /** The user pauses: sharing stops and the room hears Status Event 2. */
    fun pauseSession() {
        // The Status Event is sent only when the state actually changed, so a second pause press
        // sends nothing.
        if (setPaused(true)) runCatching { signaling.sendPause() }.onFailure { Logger2.e(it) }
    }

    /** The user resumes: sharing goes on and the room hears Status Event 3. */
    fun resumeSession() {
        // Example: if the agent already resumed the session, setPaused(false) returns false and
        // nothing is sent.
        if (setPaused(false)) runCatching { signaling.sendResume() }.onFailure { Logger2.e(it) }
    }

    /** Pauses or resumes sharing (also when the agent asked for it); false when already so. */
    private fun setPaused(value: Boolean): Boolean {
        // statusData and the enabled flows are updated before capture changes and the subjects
        // fire, so listeners see the new state. Capture failures are logged and do not undo the
        // state change.
        if (paused == value) return false
        paused = value
        statusData.setPaused(value)
        updateEnabledStates()
        if (value) {
            runCatching { webRtcOrNull?.stopCapturing() }.onFailure { Logger2.e(it) }
            sharePausedSubject.onNext(Unit)
            cameraPauseSubject.onNext(Unit)
        } else {
            runCatching { webRtcOrNull?.startCapturing() }.onFailure { Logger2.e(it) }
            shareResumedSubject.onNext(Unit)
            cameraStartSubject.onNext(Unit)
        }
        return true
    }

    // ---- what the status screen asks (RemoteControlService, SessionActionHandler) ----

    /** The status screen is in front again: the session is held rather than paused while it covers the shared screen. */
    override fun stopSharing() {
        // Sharing itself goes on; only held is set.
        holdSession()
    }

    /** Status Event 2 in the room, the agent's or the host's own. */
    override fun subscribePause(): Observable<PnsData<*>> = signaling.observeMessages().filter(PnsDataFilter::isPause)

    /** Status Event 3 in the room, the agent's or the host's own. */
    override fun subscribeResume(): Observable<PnsData<*>> = signaling.observeMessages().filter(PnsDataFilter::isResume)

    /** The status screen's pause button (its binding calls the view model's toggleMic). */
    override fun toggleMic() {
        // Switches between pause and resume, not the microphone.
        if (paused) resumeSession() else pauseSession()
    }

    /** File transfer belongs to its own screen (FileTransferFragment); the status screen's stop leaves it as it is. */
    override fun toggleFileTransfer() {
    }

    /** The user confirmed closing on the status screen: leave the room and show the result. */
    override fun requestProgress(context: Context) {
        finishSession(context, true)
    }

    /**
     * Delegates to elapsedTime, which works from startTime.
     */
    override fun getElapsedTime(unit: TimeUnit): Long = elapsedTime(unit)

    fun onSharePaused(action: () -> Unit): Disposable =
        sharePausedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    fun onShareResumed(action: () -> Unit): Disposable =
        shareResumedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    fun sessionEnabled(): MutableStateFlow<Boolean> = sessionEnabled

    fun pauseEnabled(): MutableStateFlow<Boolean> = pauseEnabled

    fun startEnabled(): MutableStateFlow<Boolean> = startEnabled

    /**
     * convert truncates: for example, 90 500 ms since the join gives 90 in SECONDS, and 0 is
     * returned before onJoined.
     */
    fun elapsedTime(unit: TimeUnit): Long =
        unit.convert(if (startTime == 0L) 0L else System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS)

    /**
     * Stores the time since the given start in elapsedMillis.
     */
    fun updateElapsedTime(startTime: Long) {
        elapsedMillis = System.currentTimeMillis() - startTime
    }

    fun getAutoPauseFlag(): MutableStateFlow<Boolean> = autoPauseFlag

    fun getAutoPauseState(): MutableStateFlow<Boolean> = autoPauseState

    fun getMicState(): MutableStateFlow<Boolean> = micState

    fun getSettings(): Settings = settings

    fun getDrawingController(): DrawingModeController = drawingModeController

    /**
     * Returns the same lazy responseSender.
     */
    fun belteTraFlow(): ArResponseSender = responseSender

    /**
     * hideOverlay and showOverlay only set overlayVisible; resumeBanner also sets it to true.
     */
    fun hideOverlay() {
        overlayVisible.value = false
    }

    fun showOverlay() {
        overlayVisible.value = true
    }

    fun drawingPauseTrigger(): EventTrigger = drawingPauseTrigger

    // ---- camera mode ----

    private fun onCameraModeRequested() {
        // NEW_TASK is needed because this starts from an application context; CLEAR_TOP reuses an
        // open popup instead of stacking another.
        val context = appContext ?: return
        context.startActivity(Intent().setClassName(context, CAMERA_POPUP_ACTIVITY).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * Camera mode counts as active from the moment the confirmation is sent, before any camera
     * view is ready.
     */
    fun confirmCameraMode() {
        cameraActive = true
        signaling.sendData(PnsDataFactory.confirmCameraMode(selfId))
    }

    fun cancelCameraRequest() {
        signaling.sendData(PnsDataFactory.rejectCameraMode(selfId))
    }

    /** Leaves camera mode and goes back to sharing the screen. */
    fun toggleCameraMode() {
        // Always leaves camera mode whatever the current state, tells the room, and finishes the
        // camera activity if it is still alive.
        cameraActive = false
        cameraState.value = false
        signaling.sendData(PnsDataFactory.cameraModeChanged(selfId))
        cameraActivity.get()?.finish()
    }

    /**
     * statusData changes before the message is sent, so later status reports match the new camera.
     * A null flash is passed through to the message as it is.
     */
    fun changeToFrontCamera(flash: Boolean?) {
        statusData.setFrontCameraOn(true)
        statusData.setBackCameraOn(false)
        signaling.sendData(PnsDataFactory.changeToFrontCamera(selfId, flash))
    }

    private fun changeToRearCamera(flash: Boolean?) {
        statusData.setFrontCameraOn(false)
        statusData.setBackCameraOn(true)
        signaling.sendData(PnsDataFactory.changeToRearCamera(selfId, flash))
    }

    /**
     * Confirms the switch to the agent and emits an orientation toggle for the camera screen.
     */
    fun acceptCameraSwitch() {
        signaling.sendData(PnsDataFactory.confirmChangeToFrontCamera(selfId))
        orientationToggleSubject.onNext(Unit)
    }

    fun cancelCameraSwitch() {
        signaling.sendData(PnsDataFactory.rejectChangeToFrontCamera(selfId))
    }

    /**
     * front takes priority. Example: front=false with useCamera=true switches to the rear camera,
     * and both false does nothing.
     */
    fun applyCameraConfig(front: Boolean, useCamera: Boolean, flash: Boolean?) {
        if (front) changeToFrontCamera(flash) else if (useCamera) changeToRearCamera(flash)
    }

    fun applyPrimaryOrientation(flash: Boolean?) {
        changeToFrontCamera(flash)
    }

    fun applySecondaryOrientation(flash: Boolean?) {
        changeToRearCamera(flash)
    }

    /**
     * The wrapper gets the landscape flag, the opposite of portrait; failures are logged.
     */
    fun setPortrait(portrait: Boolean) {
        runCatching { webRtcOrNull?.changeCaptureSize(!portrait) }.onFailure { Logger2.e(it) }
    }

    fun getCameraControl(): CameraControl = cameraControl

    fun getCameraState(): MutableStateFlow<Boolean> = cameraState

    fun getCameraReadyState(): MutableStateFlow<Boolean> = cameraReadyState

    fun getTrackingState(): MutableStateFlow<Boolean> = trackingState

    fun getCameraClosedEvent(): PublishSubject<Unit> = cameraClosedEvent

    fun isCameraActive(): Boolean = cameraActive

    fun stopCamera() {
        toggleCameraMode()
    }

    fun setCameraActivity(activity: WeakReference<out Activity>) {
        cameraActivity = activity
    }

    fun setCameraScreenVisible(visible: Boolean) {
        cameraScreenVisible = visible
    }

    /**
     * Marks the camera ready in both flows and fires arCheckEvent for its listeners.
     */
    fun onCameraViewReady() {
        cameraState.value = true
        cameraReadyState.value = true
        arCheckEvent.fire()
    }

    /**
     * Fires when the session pauses, and doOnCameraStart when it resumes (see setPaused).
     */
    fun doOnCameraPause(action: () -> Unit): Disposable =
        cameraPauseSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    fun doOnCameraStart(action: () -> Unit): Disposable =
        cameraStartSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    fun doOnGuideRequest(action: () -> Unit): Disposable =
        guideRequestSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    fun doOnOrientationToggle(action: () -> Unit): Disposable =
        orientationToggleSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    /**
     * Direction guides are read from all room messages, without the clientId filter. A messageId
     * that fromValue cannot map gives null, which listOfNotNull drops, so unknown guides send
     * nothing to the action.
     */
    fun doOnGuide(action: (CameraNavigation) -> Unit): Disposable =
        signaling.observeMessages().filter(PnsDataFilter::isDirectionGuide)
            .map { Observable.fromIterable(listOfNotNull(CameraNavigation.factory.fromValue(it.messageId))) }
            .concatMap { it }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) }

    fun onNavigationReceived(action: (CameraNavigation) -> Unit): Disposable = doOnGuide(action)

    /** Tells the viewer the flash is off now that the camera reports one. */
    fun setFlashLight() {
        // Same as setFlashLight(false): records the flash as off and tells the viewer.
        setFlashLight(false)
    }

    /**
     * statusData is updated before the message is sent so later status reports agree.
     */
    fun setFlashLight(on: Boolean) {
        statusData.setFlashOn(on)
        signaling.sendData(PnsDataFactory.flashLight(selfId, on))
    }

    /**
     * false means a flash exists but is off, and null (onFlashUnavailable) means there is none.
     */
    fun onFlashAvailable() {
        statusData.setFlashOn(false)
    }

    fun onFlashUnavailable() {
        statusData.setFlashOn(null)
    }

    fun onFlashOnRequested(action: () -> Unit): Disposable =
        flashOnSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    fun onFlashOffRequested(action: () -> Unit): Disposable =
        flashOffSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { action() }


    /**
     * Ignores its Unit argument and only logs.
     */
    object IceReceivedLogger : (Unit) -> Unit {
        override fun invoke(ignored: Unit) {
            Logger2.i("receive ice...ok")
        }
    }

    object NoOpAction3 : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Runs the callback for every message and never reads the message itself.
     */
    class CallbackInvoker(private val onData: () -> Unit) : (PnsData<*>) -> Unit {
        override fun invoke(it: PnsData<*>) {
            onData.invoke()
        }
    }

    /**
     * Returns its Boolean argument unchanged.
     */
    object GrantedPassThrough : (Boolean) -> Boolean {
        override fun invoke(it: Boolean) = it
    }

    class GuidePopupOnDeniedAction(private val owner: SupportSession) : (Disposable) -> Unit {
        override fun invoke(ignored: Disposable) {
            // The Disposable value is never read, and the string only names the caller.
            owner.unblockTouch("showGuidePopupOnDenied")
        }
    }

    class VoiceChatAskAction(private val owner: SupportSession) : (Disposable) -> Unit {
        override fun invoke(ignored: Disposable) {
            // The Disposable value is never read, and the string only names the caller.
            owner.unblockTouch("askVoiceChatToUser")
        }
    }

    // True once more than timeoutMs has passed since nowMs
    class ExpiredTimeoutFilter(private val nowMs: Long, private val timeoutMs: Long) : (Long) -> Boolean {
        /**
         * The emitted Long is not read, only the clock: for example, with nowMs 1000 and timeoutMs
         * 500, this is true once the clock passes 1500.
         */
        override fun invoke(it: Long): Boolean = (nowMs < System.currentTimeMillis() - timeoutMs)
    }

    class RecordStatusFilter(private val pnsDataFilter: PnsDataFilter) : (PnsData<*>) -> Boolean {
        /**
         * Delegates to PnsDataFilter.isRecordStatus.
         */
        override fun invoke(data: PnsData<*>): Boolean = pnsDataFilter.isRecordStatus(data)
    }


    /**
     * ResumeStateFilter and ResumeStateFilterAlt apply the same test, PnsDataFilter.isResume.
     */
    class ResumeStateFilter(private val filter: PnsDataFilter) : (PnsData<*>) -> Boolean {
        override fun invoke(it: PnsData<*>): Boolean {
            return filter.isResume(it)
        }
    }
    class ResumeStateFilterAlt(private val filter: PnsDataFilter) : (PnsData<*>) -> Boolean {
        override fun invoke(it: PnsData<*>): Boolean {
            return filter.isResume(it)
        }
    }
}
