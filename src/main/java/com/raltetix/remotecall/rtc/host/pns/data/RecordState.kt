package com.raltetix.remotecall.rtc.host.pns.data

/**
 * A recording-state int: 0 confirm, 1 reject, 2 start, 3 stop (RecordState.java is its compiled form).
 */
@JvmInline
value class RecordState(val state: Int) {
    companion object {
        val confirm = RecordState(0)
        val reject = RecordState(1)
        val start = RecordState(2)
        val stop = RecordState(3)
    }
}
