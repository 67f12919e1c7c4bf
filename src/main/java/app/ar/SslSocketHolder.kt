package app.ar

import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Holds the TLS context the PNS (MQTT over ssl://) connections are made with. It trusts what the
 * platform trusts; when the host names a push server certificate in the system property
 * app.pnsCert (a run or test against the local push server stand-in), that certificate is trusted
 * as well. Read on each connect, so a new certificate is picked up.
 */
object SslSocketHolder {
    const val CERTIFICATE_PROPERTY = "app.pnsCert"

    val sslContext: SSLContext
        get() = SSLContext.getInstance("TLS").apply { init(null, trustManagers(), null) }

    private fun trustManagers(): Array<javax.net.ssl.TrustManager>? {
        val path = System.getProperty(CERTIFICATE_PROPERTY)?.takeIf { it.isNotEmpty() } ?: return null
        val platform = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        platform.acceptedIssuers.forEachIndexed { i, cert -> store.setCertificateEntry("platform-$i", cert) }
        val extra = File(path).inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate }
        store.setCertificateEntry("pns", extra)
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers
    }
}
