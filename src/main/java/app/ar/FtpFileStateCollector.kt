/*
 * Collects an upstream PnsData flow through an FtpFileStateEmitter. The shared counter s counts
 * FTP file-state items, and every item is re-emitted to this collector.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PnsData<*>>.FtpFileStateCollector(
    upstream: Flow<PnsData<*>>,
    filter: PnsDataFilter,
    s: IntRef
)  {
    upstream.collect(FtpFileStateEmitter(this, filter, s))
}
