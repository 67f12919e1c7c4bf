package event

import app.rtc.session.GetRoomInfoResponse
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * What the PIN screen's view model asks the screen to do.
 */
sealed class PinEvent {
    /** The room was joined: show the session status. */
    object ShowStatusDialog : PinEvent()

    /** No network: ask the user; the answer (retry) goes to emitter. */
    data class NetworkError(val emitter: ObservableEmitter<Boolean>) : PinEvent()

    /** Input feedback: vibrate for duration ms. */
    data class Vibrate(val duration: Long) : PinEvent()

    /** The room needs the demo cautions to be accepted first. */
    data class DemoCautions(val response: GetRoomInfoResponse) : PinEvent()

    object Retry : PinEvent()

    /** The code is complete: move the focus off the input. */
    object FocusInput : PinEvent()

    object OpenAbout : PinEvent()

    object OpenSettings : PinEvent()

    /** The room needs the terms to be agreed first. */
    data class OpenTerms(val response: GetRoomInfoResponse) : PinEvent()

    /** The PIN screen is to be closed. */
    object Close : PinEvent()
}
