/*
 * Watches each PnsData item and may request the next selected file before forwarding the item
 * unchanged.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import ftp.FtpFile
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector

internal class FtpSendCountEmitter(
    private val collector: FlowCollector<PnsData<*>>,
    private val ftpFlow: ParcelFileDescriptor2,
    private val s: IntRef,
    private val list: List<*>,
    private val t: IntRef,
    private val userSelectedFiles: List<*>,
) : FlowCollector<PnsData<*>> {
    override suspend fun emit(value: PnsData<*>) {
        // Passes the item, the current value of s and the size of list to callFtpFileStateBelow;
        // only a true result leads to a file request.
        if (ftpFlow.callFtpFileStateBelow(value, s.element, list.size)) {
            // The id joins the transfer id and t, so transfer id 7 with t 2 gives "7_2"; t must
            // index userSelectedFiles and that element must be an FtpFile, or this throws.
            ftpFlow.callSendFtpFileRequest(
                ftpFlow.getTransferId(),
                "${ftpFlow.getTransferId()}_${t.element}",
                userSelectedFiles[t.element] as FtpFile
            )
        }
        collector.emit(value)
    }

}
