package chat

import com.raltetix.commons.net.socket.rsnetcl.protocol.SyroRioConnectionParams
import com.raltetix.rsnetcl.SyroRioCLL
import connection.ConnectionInfo
import app.thread.Executor2
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runInterruptible
import logging.Logger2
import syrorio.bridge.ConnectionState
import syrorio.client.SyroRioConnection

/**
 * The file-transfer data channel over the SyroRio relay: connect joins the relay room of the transfer and
 * waits until the relay has taken it in; what the peer writes is queued from then on, so a file is read
 * however early its bytes came. Files go out as binary messages of at most 32 KiB.
 */
class SyroRioFtpDataSource : FtpDataSource {
    private val executor = Executor2("ftp-relay")
    private val received = LinkedBlockingQueue<ByteArray>()
    @Volatile private var connection: SyroRioConnection? = null

    override fun connect(connectionInfo: ConnectionInfo): Boolean {
        disconnect()
        received.clear()
        val next = SyroRioConnection("ftp", executor)
        next.setReadCallback { _, _, _, data, offset, size -> received.put(data.copyOfRange(offset, offset + size)) }
        val params = SyroRioConnectionParams(
            connectionInfo.host, connectionInfo.port.toString(), connectionInfo.room, 0,
            connectionInfo.clientId, connectionInfo.peerId
        )
        if (!next.join(params)) return false
        connection = next
        val until = System.currentTimeMillis() + JOIN_TIMEOUT_MS
        while (next.state == ConnectionState.CONNECTING && System.currentTimeMillis() < until) Thread.sleep(20)
        Logger2.d("relay ${connectionInfo.room}: ${next.state}")
        return next.state == ConnectionState.CONNECTED
    }

    override fun disconnect() {
        connection?.disconnect()
        connection = null
    }

    override fun receiveFile(outputStream: OutputStream, size: Long): Flow<Long> = flow {
        var done = 0L
        outputStream.use { out ->
            while (done < size) {
                val piece = runInterruptible { received.poll(READ_TIMEOUT_S, TimeUnit.SECONDS) }
                    ?: throw IOException("relay: no data for $READ_TIMEOUT_S s ($done of $size bytes)")
                out.write(piece)
                done += piece.size
                emit(done)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun sendFile(inputStream: InputStream, size: Long, fileName: String): Flow<Long> = flow {
        val buffer = ByteArray(PIECE)
        var done = 0L
        inputStream.use { input ->
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                val sent = connection?.send(SyroRioCLL.MESSAGE_TYPE.BINARY.code, buffer.copyOf(n), null) ?: false
                if (!sent) throw IOException("relay: $fileName could not be sent")
                done += n
                emit(done)
            }
        }
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val JOIN_TIMEOUT_MS = 5000L
        const val READ_TIMEOUT_S = 30L
        const val PIECE = 32 * 1024
    }
}
