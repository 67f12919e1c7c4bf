/*
 * Shares the screen over WebRTC using two separate peer connections: one sends a captured screen
 * video track and the other sends a microphone audio track. One PeerConnectionFactory, built when
 * the object is constructed, creates both connections. Its codecs are software or default
 * depending on a setting and on the device hardware. initScreenCapture has to run before
 * createVideoOffer or any capture call, because videoSource and screenCapturer are lateinit. Each
 * create*Offer builds a connection, stores a close callback that tears it down only once, and
 * returns the local SDP after rewriting its codec preference and bitrates; remote descriptions and
 * ICE candidates are then applied to the stored connection.
 */
package app.rtc

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.util.Size
import logging.Logger2
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import org.webrtc.AudioTrack
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

import org.webrtc.voiceengine.WebRtcAudioUtils
import app.adapters.AppContextHolder

class WebRtcWrapper {
    private var videoConnection: PeerConnection? = null
    private var audioConnection: PeerConnection? = null

    /**
     * Starts at true, so a new audio track is enabled until false is emitted. Every live audio
     * track mirrors this value through a collector coroutine.
     */
    private val audioEnabledFlow = MutableStateFlow(true)
    private lateinit var videoSource: VideoSource
    private lateinit var screenCapturer: ScreenCapturer

    /**
     * Replaced when an offer is created by a wrapper that resets itself to this no-op, so calling
     * it again after a teardown does nothing.
     */
    private var videoCloseCallback: () -> Unit = {}
    private var audioCloseCallback: () -> Unit = {}

    /**
     * Declared before peerConnectionFactory on purpose, because building the factory reads it
     * through the default codec factories; the screen capturer shares the same context.
     */
    private val eglBaseContext: EglBase.Context = EglBase.create().eglBaseContext
    /**
     * Built during construction, which calls PeerConnectionFactory.initialize and reads settings
     * through context. AppContextHolder must therefore already hold an application context when
     * this class is created.
     */
    private val peerConnectionFactory = createPeerConnectionFactory2()

    /**
     * Returns the new connection together with a teardown lambda that owns the sender, the track,
     * the stream and the connection. The caller must run that lambda once to free the native
     * objects.
     */
    private fun createVideoPeerConnection(videoSource: VideoSource, iceServers: List<PeerConnection.IceServer>, peerObserver: RtcPeerObserver): Pair<PeerConnection, () -> Unit> {
        // requireNotNull throws IllegalArgumentException when the factory returns null.
        val newVideoConnection = requireNotNull(peerConnectionFactory.createPeerConnection(iceServers, peerObserver)) { "" }
        val localMediaStream = peerConnectionFactory.createLocalMediaStream("videoStream")
        val localVideoTrack = createVideoTrack(videoSource)
        // The returned sender is kept so that the teardown can later remove it from the connection
        // and dispose it.
        val rtpVideoSender = newVideoConnection.addTrack(localVideoTrack, listOf(localMediaStream.id))

        val trackAddToStream = localMediaStream.addTrack(localVideoTrack)
        if (!trackAddToStream) {
            error("")
        }

        // Teardown order is: detach the track from the stream, remove the sender from the
        // connection, then dispose the track, the stream and the connection. If removeTrack
        // throws, the failure is only logged, the sender is not disposed and disposal continues.
        // If removeTrack returns false, error throws before anything is disposed.
        val callback: () -> Unit = {
            val isTrackRemoved = localMediaStream.removeTrack(localVideoTrack)
            if (!isTrackRemoved) {
                error("stream : video track 제거 실패")
            }
            val trackRemoveResult = runCatching { newVideoConnection.removeTrack(rtpVideoSender) }
            if (trackRemoveResult.isSuccess) rtpVideoSender.dispose()
            trackRemoveResult.onFailure {
                Logger2.d("")
            }
            if (trackRemoveResult.isSuccess && !trackRemoveResult.getOrThrow()) {
                error("peer : video track 제거 실패")
            }
            localVideoTrack.dispose()
            localMediaStream.dispose()
            newVideoConnection.dispose()
        }

        return Pair(newVideoConnection, callback)
    }

    private fun createVideoTrack(videoSource: VideoSource): VideoTrack {
        return peerConnectionFactory.createVideoTrack("localScreenVideoTrack", videoSource)
    }


    /**
     * Reads the resolution setting on every call. The flag picks the orientation: if scaledSize
     * returns 720x1280, true gives 720x1280 and false gives 1280x720.
     */
    private fun getCaptureSize(isPortrait: Boolean): Size {
        val setting = createSettingsPreferences().videoResolution
        val videoSize = setting.scaledSize(context)
        return if (isPortrait) {
            Size(videoSize.width, videoSize.height)
        } else {
            Size(videoSize.height, videoSize.width)
        }
    }


    private fun createVideoDecoderFactory(): VideoDecoderFactory {
        return when {
            shouldUseSoftwareCodec()-> SoftwareVideoDecoderFactory()
            else -> DefaultVideoDecoderFactory(eglBaseContext)
        }
    }

    private fun createVideoEncoderFactory(): VideoEncoderFactory {
        return when {
            shouldUseSoftwareCodec() -> SoftwareVideoEncoderFactory()
            else -> DefaultVideoEncoderFactory(eglBaseContext, true, false)
        }
    }

    /**
     * Software codecs are used when the setting is on or when Build.HARDWARE contains "exynos" in
     * any letter case. The non-short-circuit or evaluates both sides.
     */
    private fun shouldUseSoftwareCodec(): Boolean {
        val enableForceUseSoftwareCodecSetting = SettingsPreferences(context).forceUseSwCodec
        return enableForceUseSoftwareCodecSetting or Build.HARDWARE.lowercase().contains("exynos")
    }

    /**
     * Calls initialize on every construction and uses the default factory options. The codec
     * factories chosen here serve both the video connection and the audio connection.
     */
    private fun createPeerConnectionFactory2(): PeerConnectionFactory {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context)
                .createInitializationOptions()
        )
        val ab = PeerConnectionFactory.Options()
        return PeerConnectionFactory.builder()
            .setOptions(ab)
            .setVideoEncoderFactory(createVideoEncoderFactory())
            .setVideoDecoderFactory(createVideoDecoderFactory())
            .createPeerConnectionFactory()
    }

    private fun createSettingsPreferences() = SettingsPreferences(context)

    /**
     * The video offer asks to receive video but not audio, which keeps this connection video-only.
     */
    private fun createVideoOfferConstraints(): MediaConstraints {
        return MediaConstraints().apply {
            mandatory.add(
                MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true")
            )
            mandatory.add(
                MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false")
            )
        }
    }

    /**
     * Returns the mutable flow itself, so any caller can switch the microphone track on or off by
     * assigning a value.
     */
    fun getAudioEnabledFlow(): MutableStateFlow<Boolean> {
        return audioEnabledFlow
    }

    /**
     * Resolved again on every access instead of being cached.
     */
    private val context: Context
        get() = AppContextHolder.getInstance().applicationContext


    /**
     * Creates a screencast video source and gives its capturerObserver to ScreenCapturer, so
     * captured frames go into that source. Both lateinit fields are set here.
     */
    fun initScreenCapture(mediaProjectionPermissionResultData: Intent) {
        val source = peerConnectionFactory.createVideoSource(true)
        screenCapturer = ScreenCapturer(
            source.capturerObserver,
            eglBaseContext,
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager,
            mediaProjectionPermissionResultData
        )
        videoSource = source
    }

    /**
     * The flag selects the connection. The non-null assertion throws if no offer was created for
     * that kind or if it has already been closed.
     */
    fun addIceCandidate(iceCandidate: IceCandidate, isVideo: Boolean) {
        val connection = if (isVideo) videoConnection else audioConnection
        connection!!.addIceCandidate(iceCandidate)
    }

    fun changeCaptureSize(isLandscape: Boolean) {
        val captureSize = getCaptureSize(isLandscape)
        screenCapturer.changeScreenSize(captureSize)
    }

    fun getCaptureBitmapFlow(): Observable<Bitmap> {
        return screenCapturer.screenObservable
    }

    /**
     * The action runs only when the Completable is subscribed. It completes as soon as
     * setRemoteDescription is called, while the result itself goes to the SdpLogger observer. A
     * missing connection is reported as an error of the Completable.
     */
    fun setAudioRemoteDescriptionAsync(remoteDescription: SessionDescription): Completable {
        return Completable.fromAction {
            audioConnection!!.setRemoteDescription(SdpLogger("audio"), remoteDescription)
        }
    }

    fun setVideoRemoteDescriptionAsync(remoteDescription: SessionDescription): Completable {
        return Completable.fromAction {
            videoConnection!!.setRemoteDescription(SdpLogger("video"), remoteDescription)
        }
    }

    /**
     * Derives landscape from the current configuration and starts capture at the matching size
     * from getCaptureSize.
     */
    fun updateCaptureOrientation() {
        val resources = context.resources
        val currentIsLandscape = (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val captureSize = getCaptureSize(currentIsLandscape)
        screenCapturer.startCapture(captureSize)
    }

    /**
     * Only pauses frame listening; the capture itself keeps running until release.
     */
    fun stopCapturing() {
        screenCapturer.stopFrameListening()
    }

    fun startCapturing() {
        screenCapturer.resumeFrameListening()
    }

    /**
     * Stops capture, then runs both close callbacks. Because the callbacks reset themselves, a
     * second call to release repeats only stopCapture. Without a prior initScreenCapture, this
     * throws UninitializedPropertyAccessException.
     */
    fun release() {
        screenCapturer.stopCapture()
        videoCloseCallback()
        audioCloseCallback()
    }

    /**
     * Closes only the audio connection; the video connection stays up.
     */
    fun runAudioCloseCallback() {
        audioCloseCallback()
    }

    /**
     * Stores the new connection and a close wrapper, then returns the SDP offer from createOffer2
     * with audio-only constraints.
     */
    fun createAudioOffer(iceServers: List<PeerConnection.IceServer>, rtcPeerObserver: RtcPeerObserver): Single<String> {
        val (connection, callback) = createAudioPeerConnection(iceServers, rtcPeerObserver)
        audioConnection = connection
        // after closing, drop the audio connection and make further close calls no-ops
        audioCloseCallback = {
            callback()
            audioCloseCallback = {}
            audioConnection = null
        }

        return createOffer2(connection, createAudioOfferConstraints())
    }

    private fun createAudioPeerConnection(iceServers: List<PeerConnection.IceServer>, rtcPeerObserver: RtcPeerObserver): Pair<PeerConnection, () -> Unit> {
        val newAudioConnection = requireNotNull(peerConnectionFactory.createPeerConnection(iceServers, rtcPeerObserver)) { "" }
        val localMediaStream = peerConnectionFactory.createLocalMediaStream("audioStream")
        val localAudioTrack = createAudioTrack()
        val rtpAudioSender = newAudioConnection.addTrack(localAudioTrack, listOf(localMediaStream.id))

        // A StateFlow collector never completes, so this job keeps setting the track's enabled
        // state, starting with the current value, until the teardown cancels it.
        val audioEnableEventJob = CoroutineScope(Dispatchers.Default).launch {
            getAudioEnabledFlow().collect { localAudioTrack.setEnabled(it) }
        }

        val trackAddToStream = localMediaStream.addTrack(localAudioTrack)
        if (!trackAddToStream) {
            error("")
        }

        // Stream removal is skipped when audioConnection is already null. Through
        // audioCloseCallback it runs before audioConnection is cleared, so that path removes the
        // track.
        val callback: () -> Unit = {
            if (audioConnection != null) {
                val isTrackRemoved = localMediaStream.removeTrack(localAudioTrack)
                if (!isTrackRemoved) {
                    error("stream : audio track 제거 실패")
                }
            }
            val trackRemoveResult = runCatching { newAudioConnection.removeTrack(rtpAudioSender) }
            if (trackRemoveResult.isSuccess) rtpAudioSender.dispose()
            trackRemoveResult.onFailure {
                Logger2.d("")
            }
            if (trackRemoveResult.isSuccess && !trackRemoveResult.getOrThrow()) {
                error("peer : audio track 제거 실패")
            }
            localAudioTrack.dispose()
            localMediaStream.dispose()
            newAudioConnection.dispose()

            audioEnableEventJob.cancel()
        }

        return Pair(newAudioConnection, callback)
    }

    /**
     * The audio source receives the offer constraints as its media constraints.
     */
    private fun createAudioTrack(): AudioTrack {
        val audioConstraints = createAudioOfferConstraints()
        val audioSource = peerConnectionFactory.createAudioSource(audioConstraints)
        val audioTrack = peerConnectionFactory.createAudioTrack("callAudioTrack", audioSource)
        return audioTrack
    }

    private fun createAudioOfferConstraints(): MediaConstraints {
        return MediaConstraints().apply {
            mandatory.add(
                MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false")
            )
            mandatory.add(
                MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")
            )
        }
    }

    /**
     * The previous video connection is disposed before its field and callback are overwritten.
     * Calling this before initScreenCapture fails on the lateinit videoSource.
     */
    fun createVideoOffer(iceServers: List<PeerConnection.IceServer>, rtcPeerObserver: RtcPeerObserver): Single<String> {
        // a previous video connection is closed before the new one replaces it
        videoCloseCallback()
        val (connection, callback) = createVideoPeerConnection(videoSource, iceServers, rtcPeerObserver)
        videoConnection = connection
        // after closing, drop the video connection and make further close calls no-ops
        videoCloseCallback = {
            callback()
            videoCloseCallback = {}
            videoConnection = null
        }

        return createOffer2(connection, createVideoOfferConstraints())
    }

    /**
     * Turns on WebRTC's own acoustic echo canceler and requests an offer. The offer SDP is then
     * rewritten in order: prefer opus, cap opus at 16000, and cap the video codec from settings at
     * the configured maximum. Finally it is set as the local description, and its text is emitted.
     */
    private fun createOffer2(peerConnection: PeerConnection, mediaConstraints: MediaConstraints): Single<String> {
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)

        val sdpResultObserver = SdpResultObserver()
        peerConnection.createOffer(sdpResultObserver, mediaConstraints)

        // limit max bitrate
        val videoSender = VideoSenderKt.getVideoSender(peerConnection)
        // The sender-level bitrate cap is applied only when a video sender is found on this
        // connection.
        if (videoSender != null){
            BitrateController.INSTANCE.setMaxBitrate(videoSender, createSettingsPreferences().maxBitrateKbps)
        }

        return sdpResultObserver.subject.map { SdpCodecPreference.preferCodec(it, AudioCodec.opus) }
            .map {
                BitrateController.INSTANCE.applyBitrateToSdp(
                    "opus",
                    false,
                    it,
                    16000
                )
            }
            .map {
                BitrateController.INSTANCE.applyBitrateToSdp(
                    createSettingsPreferences().preferVideoCodec.name,
                    true,
                    it,
                    createSettingsPreferences().maxBitrateKbps
                )
            }
            .doOnSuccess { it.description }
            .map {
                // Uses the same observer for setLocalDescription. The Single emits the description
                // without waiting for the set to succeed.
                peerConnection.setLocalDescription(sdpResultObserver, it)
                it
            }
            .map { it.description }
    }

    /**
     * Bridges the callback-based SdpObserver to a SingleSubject. The first create success or any
     * failure ends the subject, and failure messages are wrapped in RuntimeException. Set success
     * is ignored.
     */
    class SdpResultObserver: SdpObserver {
        val subject = SingleSubject.create<SessionDescription>()

        override fun onCreateSuccess(sdp: SessionDescription) {
            subject.onSuccess(sdp)
        }

        override fun onSetSuccess() {
        }

        override fun onCreateFailure(error: String?) {
            subject.onError(RuntimeException(error))
        }

        override fun onSetFailure(error: String?) {
            subject.onError(RuntimeException(error))
        }
    }


}
