/*
 * Stand-in for the support server (plain stand-in, not the real service): a small HTTP server on
 * 127.0.0.1 that answers the app's REST calls from the request and from what it was told on its
 * command line or console. Each request is printed.
 *
 *   update_check   GET  wv/android/update_check   retcode 100; the update list holds the packages it
 *                                                  was told of ("update PKG VERSIONCODE"), else none
 *   update         GET  wv/android/update          the installation page (prints updateList)
 *   auth lookup    GET  remotecall/{code}          this server as the auth server
 *   join           POST wv/host/join               a room for an access code it knows ("room CODE ...")
 *   legal notice   GET  wv/mobile/legal_notice     the terms texts
 *   plugin package GET  download/{plugin}.apk      the accessibility plugin's package (some bytes, sent in
 *                                                  parts; its version in the Plugin-Version header, also
 *                                                  for HEAD); refused (403) after "noplugin"
 *   error report   POST collector/el               the app's multipart error report: stored, its fields
 *                                                  printed; HTTP 500 while told to refuse
 *
 * It starts the push server stand-in (PushBroker, MQTT over TLS) and names it in the join's pushServers;
 * a room's id is "room-CODE", so the agent console (stubs.agent.AgentConsole) finds the room by its code.
 * It also starts the relay stand-in (RelayHub, file data; --relay-port, 18890 from the command line) and names
 * it in the join's syrorioServers.
 *
 * Console / arguments: "update PKG VERSIONCODE", "noupdate", "room CODE [agree] [demo]", "noplugin",
 * "plugin [VERSION]" (serve the plugin package again, of that version; 1 at first),
 * "collector refuse [SECONDS]" (refuse error reports, for that long or until "collector accept"), "quit"; options
 * --port=18080 and --pns-port=18883 (the push server's; its certificate goes to target/stand-in/pns.pem).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SupportServer {
    public static final String TERMS_TEXT = "The agent sees this device's screen only while you share it.";
    public static final String PRIVACY_TEXT = "The session keeps no recording unless you agree to one.";
    private final Gson gson = new Gson();
    private final Map<String, Integer> updates = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private boolean servePlugin = true;
    private String pluginVersion = "1";
    private final List<Map<String, String>> reports = new ArrayList<>();
    private long refuseUntil;
    private HttpServer http;
    private PushBroker push;
    private RelayHub relay;
    private int relayPort;

    /** A support room that a host joins with its access code. */
    public static final class Room {
        final String code;
        final boolean agree;
        final boolean demo;
        final String roomId;
        final String sessionId = UUID.randomUUID().toString();

        Room(String code, boolean agree, boolean demo) {
            this.code = code;
            this.agree = agree;
            this.demo = demo;
            this.roomId = "room-" + code;
        }
    }

    public SupportServer start(int port) throws IOException {
        return start(port, 0, Files.createTempDirectory("pns").toFile());
    }

    /** pnsPort: the push server's TLS port (0: any); certDir: where its key store and certificate go. */
    public SupportServer start(int port, int pnsPort, File certDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        print("support server on http://127.0.0.1:" + port() + "/");
        push = new PushBroker(certDir).start(pnsPort);
        print("push server on " + push.uri() + ", certificate " + push.certificate().getAbsolutePath());
        relay = new RelayHub().start(relayPort);
        print("relay server on 127.0.0.1:" + relay.port());
        return this;
    }

    public PushBroker push() {
        return push;
    }

    public RelayHub relay() {
        return relay;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (push != null) push.stop();
        if (relay != null) relay.stop();
    }

    /** Requests seen so far, one line each ("GET /path?query" or "POST /path body"). */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The error reports stored so far (collector/el), each its form fields and the X-Client-Info header. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized void command(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "update":
                updates.put(w[1], Integer.parseInt(w[2]));
                break;
            case "noupdate":
                updates.clear();
                break;
            case "room": {
                boolean agree = false, demo = false;
                for (int i = 2; i < w.length; i++) {
                    agree |= w[i].equals("agree");
                    demo |= w[i].equals("demo");
                }
                rooms.put(w[1], new Room(w[1], agree, demo));
                break;
            }
            case "noplugin":
                servePlugin = false;
                break;
            case "plugin":
                servePlugin = true;
                if (w.length > 1) pluginVersion = w[1];
            case "collector":
                refuseUntil = !w[1].equals("refuse") ? 0
                        : w.length > 2 ? System.currentTimeMillis() + 1000L * Integer.parseInt(w[2]) : Long.MAX_VALUE;
                break;
            case "":
                return;
            default:
                print("unknown command: " + line);
                return;
        }
        print("ok: " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " " + body);
        synchronized (this) {
            log.add(line);
        }
        print(line);
        Map<String, String> q = parseQuery(query);
        if (path.startsWith("/download/") && path.endsWith(".apk")) {
            boolean serve;
            String version;
            synchronized (this) {
                serve = servePlugin;
                version = pluginVersion;
            }
            if (serve) sendPackage(ex, version);
            else send(ex, 403, "text/plain", "download refused");
            return;
        }
        JsonObject answer;
        synchronized (this) {
            if (path.endsWith("/wv/android/update_check")) {
                answer = updateCheck(q);
            } else if (path.endsWith("/wv/android/update")) {
                send(ex, 200, "text/html", "<html><body>updateList=" + q.get("updateList") + "</body></html>");
                return;
            } else if (path.contains("/remotecall/")) {
                answer = ok();
                answer.addProperty("authServerAddr", "127.0.0.1");
                answer.addProperty("authServerPort", port());
                answer.addProperty("useSsl", 0);
            } else if (path.endsWith("/wv/host/join")) {
                answer = join(body);
            } else if (path.endsWith("/wv/mobile/legal_notice")) {
                answer = ok();
                answer.addProperty("termsTitle", "Terms of use");
                answer.addProperty("termsContent", TERMS_TEXT);
                answer.addProperty("privacyTitle", "Privacy policy");
                answer.addProperty("privacyContent", PRIVACY_TEXT);
            } else if (path.endsWith("/collector/el")) {
                if (System.currentTimeMillis() < refuseUntil) {
                    send(ex, 500, "text/plain", "refused");
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                Map<String, String> report = new LinkedHashMap<>();
                for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
                    if (head < 0 || !name.find()) continue;
                    String value = part.substring(head + 4, part.length() - 2);
                    report.put(name.group(1), name.group(1).equals("file") ? value.length() + " characters" : value);
                }
                report.put("clientInfo", ex.getRequestHeaders().getFirst("X-Client-Info"));
                reports.add(report);
                print("error report " + reports.size() + ": " + report);
                answer = ok();
            } else {
                send(ex, 404, "text/plain", "not found");
                return;
            }
        }
        send(ex, 200, "application/json", gson.toJson(answer));
    }

    private JsonObject updateCheck(Map<String, String> q) {
        JsonObject answer = ok();
        answer.addProperty("downDefaultAddress", baseUrl());
        if (updates.isEmpty()) return answer;
        JsonObject data = new JsonObject();
        String first = updates.keySet().iterator().next();
        data.addProperty("startPackageName", first);
        data.addProperty("appName", first);
        data.addProperty("versionName", String.valueOf(updates.get(first)));
        data.addProperty("updateMessage", "A new version for " + q.get("model_code") + " is ready.");
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        for (Map.Entry<String, Integer> e : updates.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("packageName", e.getKey());
            f.addProperty("versionCode", e.getValue());
            f.addProperty("downUrl", "download/" + e.getKey() + ".apk");
            f.addProperty("marketUri", "market://details?id=" + e.getKey());
            files.add(f);
        }
        data.add("installFiles", files);
        answer.add("data", data);
        return answer;
    }

    private JsonObject join(String body) {
        String code = JsonParser.parseString(body).getAsJsonObject().get("accessCode").getAsString();
        Room room = rooms.get(code);
        if (room == null) {
            JsonObject err = new JsonObject();
            err.addProperty("retcode", 40992);
            err.addProperty("message", "The access code " + code + " is not valid.");
            return err;
        }
        JsonObject answer = ok();
        answer.addProperty("roomId", room.roomId);
        answer.addProperty("sessionId", room.sessionId);
        // The app connects with MQTT 3.1, whose client ids have at most 23 characters.
        answer.addProperty("clientId", "host-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        answer.addProperty("topicPath", "rc/room");
        answer.addProperty("agreeBeforeMobileSupport", room.agree);
        answer.addProperty("isDemoCautions", room.demo);
        answer.add("syrorioServers", servers("relay-1", relay.port()));
        answer.add("pushServers", servers("pns-1", push.port()));
        answer.add("turnServers", new com.google.gson.JsonArray());
        return answer;
    }

    /** A server list of the join's answer: the one server of this machine at that port. */
    private static com.google.gson.JsonArray servers(String id, int port) {
        JsonObject server = new JsonObject();
        server.addProperty("id", id);
        server.addProperty("host", "127.0.0.1");
        server.addProperty("port", port);
        server.addProperty("username", "");
        server.addProperty("password", "");
        com.google.gson.JsonArray servers = new com.google.gson.JsonArray();
        servers.add(server);
        return servers;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 100);
        return o;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query == null) return q;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A package of 64 KiB, written in 8 parts a little apart, as it would come over a network. */
    private static void sendPackage(HttpExchange ex, String version) throws IOException {
        byte[] part = new byte[8192];
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Plugin-Version", version);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, part.length * 8L);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < 8; i++) {
                java.util.Arrays.fill(part, (byte) i);
                out.write(part);
                out.flush();
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private static void print(String s) {
        System.out.println("[server] " + s);
    }

    public static void main(String[] args) throws Exception {
        int port = 18080, pnsPort = 18883;
        SupportServer server = new SupportServer();
        server.relayPort = 18890;
        StringBuilder cmd = new StringBuilder();
        for (String a : args) {
            if (a.startsWith("--port=")) port = Integer.parseInt(a.substring(7));
            else if (a.startsWith("--pns-port=")) pnsPort = Integer.parseInt(a.substring(11));
            else if (a.startsWith("--relay-port=")) server.relayPort = Integer.parseInt(a.substring(13));
            else if (a.equals(",")) { server.command(cmd.toString()); cmd.setLength(0); }
            else cmd.append(a).append(' ');
        }
        if (cmd.length() > 0) server.command(cmd.toString());
        server.start(port, pnsPort, new File("target/stand-in"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) break;
            server.command(line);
        }
        server.stop();
    }
}
