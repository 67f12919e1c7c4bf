/*
 * Collects an upstream PnsData flow through an FtpSendResponseEmitter, sharing the counter s and
 * the file list, and re-emits every item to this collector.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PnsData<*>>.FtpSendResponseCollector(
    upstream: Flow<PnsData<*>>,
    ftpFlow: ParcelFileDescriptor2,
    list: List<*>,
    s: IntRef
)  {
    upstream.collect(FtpSendResponseEmitter(this, ftpFlow, list, s))
}
