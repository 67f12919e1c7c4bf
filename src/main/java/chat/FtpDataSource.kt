package chat

import connection.ConnectionInfo
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow

/**
 * The data channel of a file transfer (the relay connection of a session): connect to the room of
 * [ConnectionInfo], then stream one file in or out; the flows emit the bytes moved so far.
 */
interface FtpDataSource {
    fun connect(connectionInfo: ConnectionInfo): Boolean

    fun disconnect()

    fun receiveFile(outputStream: OutputStream, size: Long): Flow<Long>

    fun sendFile(inputStream: InputStream, size: Long, fileName: String): Flow<Long>
}
