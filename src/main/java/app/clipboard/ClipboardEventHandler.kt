package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ar.ScreenPointConverter
import app.protocol.StatusData
import app.status.BaseStatusHandler
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataClipboard
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

/**
 * The clipboard shared with the agent: the agent's clipboard text goes onto the device's clipboard, and a text
 * the user copies on the device goes to the host clipboard listener (which sends it to the agent).
 */
class ClipboardEventHandler(context: Context, statusData: StatusData) : BaseStatusHandler(context, statusData) {

    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private var fromAgent: String? = null
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    override fun canHandle(pnsData: PnsData<*>): Boolean = PnsDataFilter.isClipboard(pnsData)

    override fun handle(pnsData: PnsData<*>, screenPointConverter: ScreenPointConverter) {
        val text = pnsData.extractMessage<MessageDataClipboard>().clipboardData.data
        fromAgent = text
        clipboard.setPrimaryClip(ClipData.newPlainText("RemoteCall", text))
    }

    override fun start() {
    }

    /** Texts the user copies (not the ones that came from the agent) go to this listener. */
    fun setOnHostClipboardDataListener(listener: (String) -> Unit) {
        release()
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
            if (text != null && text != fromAgent) listener(text)
        }.also { clipboard.addPrimaryClipChangedListener(it) }
    }

    override fun release() {
        clipListener?.let { clipboard.removePrimaryClipChangedListener(it) }
        clipListener = null
    }
}
