/*
 * Stand-in for the push server (PNS) the app joins its support room on: a real MQTT broker
 * (Moquette) on 127.0.0.1, TLS only (ssl://), with a certificate made at start for 127.0.0.1 by the
 * JDK's keytool. The certificate (PEM) is written beside the key store; the app trusts it when the
 * host sets the system property app.pnsCert to that file (SslSocketHolder).
 */
package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;

public final class PushBroker {
    private static final String PASSWORD = "standin";
    private final File dir;
    private Server broker;
    private volatile int sslPort;

    /** dir: where the key store and the certificate go (made if missing). */
    public PushBroker(File dir) {
        this.dir = dir;
    }

    /** Makes the certificate and starts the broker on the port (0: any free port). */
    public PushBroker start(int port) throws IOException {
        dir.mkdirs();
        File keyStore = new File(dir, "pns.p12");
        Files.deleteIfExists(keyStore.toPath());
        keytool("-genkeypair", "-alias", "pns", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "pns", "-keystore", keyStore.getPath(), "-storepass", PASSWORD,
                "-file", certificate().getPath());
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "disabled");
        // A free port is picked here for 0: Moquette learns its bound port on another thread.
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        sslPort = port;
        p.setProperty("ssl_port", String.valueOf(port));
        p.setProperty("jks_path", keyStore.getAbsolutePath());
        p.setProperty("key_store_type", "pkcs12");
        p.setProperty("key_store_password", PASSWORD);
        p.setProperty("key_manager_password", PASSWORD);
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p), Collections.emptyList());
        return this;
    }

    public int port() {
        return sslPort;
    }

    /** The broker's address as the app connects to it. */
    public String uri() {
        return "ssl://127.0.0.1:" + port();
    }

    /** The broker's certificate (PEM), for the app's trust and the agent console's. */
    public File certificate() {
        return new File(dir, "pns.pem");
    }

    public void stop() {
        if (broker != null) broker.stopServer();
    }

    private static void keytool(String... args) throws IOException {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
