/*
 * On an FTP start response, asks for the first file in list to be sent, then forwards every item
 * to the wrapped collector unchanged.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import ftp.FtpFile
import kotlinx.coroutines.flow.FlowCollector

internal class FtpStartResponseEmitter(
    private val collector: FlowCollector<PnsData<*>>,
    private val ftpFlow: ParcelFileDescriptor2,
    private val list: List<*>,
) : FlowCollector<PnsData<*>> {
    override suspend fun emit(value: PnsData<*>) {
        if (PnsDataFilter.isFtpStartResponse(value)) {
            // Uses id "<transferId>_0" for the first file. An empty list makes first() throw, so
            // list must hold at least one FtpFile.
            ftpFlow.callSendFtpFileRequest(
                ftpFlow.getTransferId(),
                "${ftpFlow.getTransferId()}_0",
                list.first() as FtpFile
            )
        }

        collector.emit(value)
    }

}
