/*
 * Passes each PnsData item through to the wrapped collector. When the filter reports an FTP file
 * state, it first raises the shared counter s, which other code reading the same IntRef can
 * observe.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector

internal class FtpFileStateEmitter(
    private val collector: FlowCollector<PnsData<*>>,
    private val filter: PnsDataFilter,
    private val s: IntRef,
) : FlowCollector<PnsData<*>> {
    override suspend fun emit(value: PnsData<*>) {
        if (filter.isFtpFileState(value)) {
            s.element++
        }

        // Every item is forwarded, matched or not, so downstream collectors still see the full
        // stream.
        collector.emit(value)
    }

}
