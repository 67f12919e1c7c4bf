/*
 * Reacts to FTP file-send responses by sending the file that s points to, then forwards every item
 * downstream.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import ftp.FtpFile
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector

internal class FtpSendResponseEmitter(
    private val collector: FlowCollector<PnsData<*>>,
    private val ftpFlow: ParcelFileDescriptor2,
    private val list: List<*>,
    private val s: IntRef,
) : FlowCollector<PnsData<*>> {
    override suspend fun emit(value: PnsData<*>) {
        if (PnsDataFilter.isFtpFileSendResponse(value)) {
            // With s equal to 1, this sends list[1] under the id "<transferId>_1"; s must be a
            // valid index and the element an FtpFile, or this throws.
            ftpFlow.callSendFile(list[s.element] as FtpFile, "${ftpFlow.getTransferId()}_${s.element}")
        }

        collector.emit(value)
    }

}
