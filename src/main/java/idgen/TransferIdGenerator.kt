package idgen

import java.util.UUID

/**
 * Key of one file transfer (FtpFlow.startSendFtp); each file of it is tagged "<key>_<index>".
 */
object TransferIdGenerator {
    fun nextId(): String = UUID.randomUUID().toString()
}
