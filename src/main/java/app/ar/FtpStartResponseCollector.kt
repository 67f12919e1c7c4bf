/*
 * Collects an upstream PnsData flow through an FtpStartResponseEmitter and re-emits every item to
 * this collector.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PnsData<*>>.FtpStartResponseCollector(
    upstream: Flow<PnsData<*>>,
    ftpFlow: ParcelFileDescriptor2,
    list: List<*>
)  {
    upstream.collect(FtpStartResponseEmitter(this, ftpFlow, list))
}
