package connection

/**
 * Where a file-transfer client connects: its own id, the peer's id, the relay room
 * ("<roomId>_FTP") and the RS-Net relay server.
 */
data class ConnectionInfo(
    val clientId: String,
    val peerId: String,
    val room: String,
    val host: String,
    val port: Int
)
