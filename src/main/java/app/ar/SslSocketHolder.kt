package app.ar

import javax.net.ssl.SSLContext

/**
 * Holds the TLS context the PNS (MQTT over ssl://) connections are made with. It trusts what the
 * platform trusts; a run or test against a local push server adds that server's certificate to the
 * trust store it starts with.
 */
object SslSocketHolder {
    val sslContext: SSLContext by lazy {
        SSLContext.getInstance("TLS").apply { init(null, null, null) }
    }
}
