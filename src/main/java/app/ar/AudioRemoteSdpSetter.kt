/*
 * Wraps WebRtcWrapper's audio remote-description setter as a function: each call runs
 * setAudioRemoteDescriptionAsync and returns its Completable.
 */
package app.ar

import app.rtc.WebRtcWrapper
import io.reactivex.rxjava3.core.Completable
import org.webrtc.SessionDescription

internal class AudioRemoteSdpSetter(private val webRtc: WebRtcWrapper) : (SessionDescription) -> Completable by webRtc::setAudioRemoteDescriptionAsync
