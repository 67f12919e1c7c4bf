package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import ad.Logger2
import sd.b_2

class SupportSession  {

    object IceReceivedLogger : (Unit) -> Unit {
        override fun invoke(ignored: Unit) {
            Logger2.i("receive ice...ok")
        }
    }

    object NoOpAction3 : () -> Unit {
        override fun invoke() {
        }
    }

    class CallbackInvoker(private val onData: () -> Unit) : (PnsData<*>) -> Unit {
        override fun invoke(it: PnsData<*>) {
            // The payload is dropped, so onData runs once for every item of any type.
            onData.invoke()
        }
    }

    object GrantedPassThrough : (Boolean) -> Boolean {
        override fun invoke(it: Boolean) = it
    }

    class GuidePopupOnDeniedAction(private val owner: SupportSession) : (b_2) -> Unit {
        override fun invoke(ignored: b_2) {
            // The b_2 value is never read, and the string only names the caller.
            owner.unblockTouch("showGuidePopupOnDenied")
        }
    }

    class VoiceChatAskAction(private val owner: SupportSession) : (b_2) -> Unit {
        override fun invoke(ignored: b_2) {
            // The b_2 value is never read, and the string only names the caller.
            owner.unblockTouch("askVoiceChatToUser")
        }
    }

    // True once more than timeoutMs has passed since nowMs
    class ExpiredTimeoutFilter(private val nowMs: Long, private val timeoutMs: Long) : (Long) -> Boolean {
        /**
         * The argument is ignored and the clock is read on each call, so with nowMs 1000 and
         * timeoutMs 500 it turns true once the clock passes 1500.
         */
        override fun invoke(it: Long): Boolean = (nowMs < System.currentTimeMillis() - timeoutMs)
    }

    class RecordStatusFilter(private val pnsDataFilter: PnsDataFilter) : (PnsData<*>) -> Boolean {
        override fun invoke(data: PnsData<*>): Boolean = pnsDataFilter.isRecordStatus(data)
    }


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
