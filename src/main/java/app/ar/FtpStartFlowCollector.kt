/*
 * Collects an upstream PnsData flow with an inline collector. On an FTP start response it requests
 * the first file in list, then re-emits every item to this collector, as FtpStartResponseEmitter
 * does.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import ftp.FtpFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PnsData<*>>.FtpStartFlowCollector(upstream: Flow<PnsData<*>>, ftpFlow: ParcelFileDescriptor2, list: List<*>)  {
    upstream.collect(object : FlowCollector<PnsData<*>> {
        override suspend fun emit(nextFlow: PnsData<*>) {
            if(PnsDataFilter.isFtpStartResponse(nextFlow)) {
                // The id always ends in "_0" because the first file is requested. list.first()
                // throws on an empty list, and the cast throws if the element is not an FtpFile.
                ftpFlow.callSendFtpFileRequest(ftpFlow.getTransferId(), "${ftpFlow.getTransferId()}_0", list.first() as FtpFile )
            }
            this@FtpStartFlowCollector.emit(nextFlow)
        }
    })
}
