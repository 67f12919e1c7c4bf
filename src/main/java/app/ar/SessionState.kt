package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataWillMessage
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The subjects a PNS room channel pushes into: room broadcasts, messages addressed to this client,
 * laser pointer moves (kept apart so they can be throttled), will messages and connection loss.
 * PnsSession keeps one instance across reconnects and gives it a fresh connection-lost subject
 * on each connect.
 */
class SessionState @JvmOverloads constructor(
    var roomSubject: PublishSubject<PnsData<*>> = PublishSubject.create(),
    var mineSubject: PublishSubject<PnsData<*>> = PublishSubject.create(),
    var laserPointerSubject: PublishSubject<PnsData<*>> = PublishSubject.create(),
    var willSubject: PublishSubject<PnsDataWillMessage> = PublishSubject.create(),
    var connectionLostSubject: PublishSubject<Throwable> = PublishSubject.create()
)
