/*
 * Collects an upstream PnsData flow through an FtpSendCountEmitter, which shares the counters s
 * and t and both lists, and re-emits every item to this collector.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PnsData<*>>.FtpSendCountCollector(
    upstream: Flow<PnsData<*>>,
    ftpFlow: ParcelFileDescriptor2,
    s: IntRef,
    list: List<*>,
    t: IntRef,
    userSelectedFiles: List<*>
)  {
    upstream.collect(FtpSendCountEmitter(this, ftpFlow, s, list, t, userSelectedFiles))
}
