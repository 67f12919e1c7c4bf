/*
 * Stand-in for the relay client's data channel (the native SyroRio client, not to be had): for now
 * this build has no relay, so a file transfer cannot connect and fails as it would with the relay
 * out of reach. A working replacement that carries the data through the support-server stand-in is
 * still to come (file transfer issue).
 */
package stubs.relay

import chat.FtpDataSource
import connection.ConnectionInfo
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoRelayDataSource : FtpDataSource {
    override fun connect(connectionInfo: ConnectionInfo): Boolean = false

    override fun disconnect() {}

    override fun receiveFile(outputStream: OutputStream, size: Long): Flow<Long> =
        flow { throw IllegalStateException("no relay connection") }

    override fun sendFile(inputStream: InputStream, size: Long, fileName: String): Flow<Long> =
        flow { throw IllegalStateException("no relay connection") }
}
