/*
 * Wraps WebRtcWrapper's video remote-description setter as a function: each call runs
 * setVideoRemoteDescriptionAsync and returns its Completable.
 */
package app.ar

import app.rtc.WebRtcWrapper
import io.reactivex.rxjava3.core.Completable
import org.webrtc.SessionDescription

internal class VideoRemoteSdpSetter(private val webRtc: WebRtcWrapper) : (SessionDescription) -> Completable by webRtc::setVideoRemoteDescriptionAsync
