/*
 * Stand-in for the support agent's console (the other end of a session): joins a room on the push
 * server (MQTT over TLS) as the agent, answers the host's join with a welcome, prints every message
 * the host sends (category, type, id, body) and sends the agent's messages from typed commands,
 * built from the app's pns/data classes and sent as the app's own Gson writes them.
 *
 * Commands (one method each): pause, resume, request-resume, leave, force-leave, record-consent,
 * keepalive-start [INTERVAL_MS], quit; camera, screen-mode, flash on|off, front, back, direction N, draw-start,
 * stroke X,Y X,Y..., draw-clear, draw-stop, laser X Y [down], ar-start, ar-stop. Messages of type Event go to the room, the others to the host.
 * Run: see README (stubs.agent.AgentConsole --pns=ssl://127.0.0.1:18883 --cert=FILE --room=CODE).
 */
package stubs.agent;

import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataKeepAlive;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import json.GsonProvider;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubs.server.SupportServer;

public final class AgentConsole {
    private final String brokerUri;
    private final File certificate;
    private final String roomTopic;
    private final String willTopic;
    private final String agentId = "agent-" + UUID.randomUUID();
    private final Gson gson = new GsonProvider().create();
    private final List<JsonObject> received = new ArrayList<>();
    private MqttClient client;
    private volatile String hostId;

    /** roomTopic: topicPath/roomId as the support server answered the host's join. */
    public AgentConsole(String brokerUri, File certificate, String topicPath, String roomId) {
        this.brokerUri = brokerUri;
        this.certificate = certificate;
        this.roomTopic = topicPath + "/" + roomId;
        this.willTopic = "rc/willMessage/" + roomId;
    }

    /** The agent of the support server's room for this access code. */
    public static AgentConsole forRoom(SupportServer server, String code) {
        return new AgentConsole(server.push().uri(), server.push().certificate(), "rc/room", "room-" + code);
    }

    public AgentConsole start() throws Exception {
        client = new MqttClient(brokerUri, agentId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setSocketFactory(trusting(certificate).getSocketFactory());
        client.connect(options);
        client.subscribe(new String[] {roomTopic, roomTopic + "/" + agentId, willTopic}, new int[] {1, 1, 1},
                new org.eclipse.paho.client.mqttv3.IMqttMessageListener[] {this::onMessage, this::onMessage, this::onMessage});
        print("joined " + roomTopic + " on " + brokerUri + " as " + agentId);
        return this;
    }

    public void stop() {
        try {
            if (client != null && client.isConnected()) client.disconnect();
            if (client != null) client.close();
        } catch (MqttException e) {
            print("stop: " + e);
        }
    }

    /** What the host sent so far (the PnsData JSON of each message, will messages too). */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /** Whether the host sent a message of this category, type and id. */
    public boolean hasReceived(FeatureType category, MessageType type, int id) {
        for (JsonObject o : received()) {
            if (o.has("category") && o.get("category").getAsInt() == category.intValue()
                    && o.has("type") && o.get("type").getAsInt() == type.intValue()
                    && o.has("messageId") && o.get("messageId").getAsInt() == id) return true;
        }
        return false;
    }

    public int count(FeatureType category, MessageType type, int id) {
        int n = 0;
        for (JsonObject o : received()) {
            if (o.has("category") && o.get("category").getAsInt() == category.intValue()
                    && o.has("type") && o.get("type").getAsInt() == type.intValue()
                    && o.has("messageId") && o.get("messageId").getAsInt() == id) n++;
        }
        return n;
    }

    /** One typed command line. */
    public void command(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "pause": pause(); break;
            case "resume": resume(); break;
            case "request-resume": requestResume(); break;
            case "leave": leave(); break;
            case "force-leave": forceLeave(); break;
            case "record-consent": recordConsent(); break;
            case "keepalive-start": keepAliveStart(w.length > 1 ? Integer.parseInt(w[1]) : 4000); break;
            // issue 8: camera, drawing, laser pointer
            case "camera": camera(); break;
            case "screen-mode": screenMode(); break;
            case "flash": flash(w.length > 1 && w[1].equals("on")); break;
            case "front": frontCamera(); break;
            case "back": backCamera(); break;
            case "direction": direction(Integer.parseInt(w[1])); break;
            case "draw-start": drawStart(); break;
            case "stroke": stroke(java.util.Arrays.copyOfRange(w, 1, w.length)); break;
            case "draw-clear": drawClear(); break;
            case "draw-stop": drawStop(); break;
            case "laser": laser(Float.parseFloat(w[1]), Float.parseFloat(w[2]), w.length > 3 && w[3].equals("down")); break;
            case "ar-start": arStart(); break;
            case "ar-stop": arStop(); break;
            case "": break;
            default: print("unknown command: " + line);
        }
    }

    // ---- the agent's messages, one method per command ----

    public void pause() {
        send(MessageType.Event, FeatureType.Status, 2, null);
    }

    public void resume() {
        send(MessageType.Event, FeatureType.Status, 3, null);
    }

    public void requestResume() {
        send(MessageType.Request, FeatureType.Status, 3, null);
    }

    public void leave() {
        send(MessageType.Event, FeatureType.Member, 2, null);
    }

    public void forceLeave() {
        send(MessageType.Event, FeatureType.Member, 3, null);
    }

    public void recordConsent() {
        send(MessageType.Request, FeatureType.LocalRecord, 0, null);
    }

    public void keepAliveStart(int intervalMs) {
        send(MessageType.Action, FeatureType.Connection, 10,
                new MessageDataKeepAlive(new MessageDataKeepAlive.KeepAliveInfo(intervalMs)));
    }

    // ---- issue 8: camera mode, flash, front/back camera, direction guide, 2D drawing, laser pointer ----

    /** Asks the host for camera mode (the host shows its consent popup). */
    public void camera() {
        send(MessageType.Request, FeatureType.Camera, 1, null);
    }

    /** Back from camera mode to sharing the screen. */
    public void screenMode() {
        send(MessageType.Action, FeatureType.Camera, 0, null);
    }

    public void flash(boolean on) {
        send(MessageType.Action, FeatureType.DeviceControl, on ? 4 : 3, null);
    }

    /** Asks to switch to the front camera (the host asks its user). */
    public void frontCamera() {
        send(MessageType.Request, FeatureType.Camera, 5, null);
    }

    public void backCamera() {
        send(MessageType.Action, FeatureType.Camera, 4, null);
    }

    /** A direction guide: 0..7 compass directions, 8 ok, 9 far, 10 closely, 11 face up, 12 face down. */
    public void direction(int navigation) {
        send(MessageType.Action, FeatureType.Direction, navigation, null);
    }

    public void drawStart() {
        send(MessageType.Event, FeatureType.Drawing, 0, null);
    }

    /** One stroke: points "X,Y" as ratios of the screen, a red free line of thickness 3. */
    public void stroke(String... points) {
        List<app.ar.PointRatio> list = new ArrayList<>();
        for (String p : points) {
            String[] xy = p.split(",");
            list.add(new app.ar.PointRatio(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])));
        }
        send(MessageType.Action, FeatureType.Drawing, 2, new com.raltetix.remotecall.rtc.host.pns.data.MessageDataDrawing(
                com.raltetix.remotecall.rtc.host.pns.data.MessageDataDrawing.DrawInfo.Companion.initial(), list));
    }

    public void drawClear() {
        send(MessageType.Action, FeatureType.Drawing, 4, null);
    }

    public void drawStop() {
        send(MessageType.Event, FeatureType.Drawing, 1, null);
    }

    /** The laser pointer at ratio (x, y), the button down or up. */
    public void laser(float x, float y, boolean down) {
        JsonObject pointer = new JsonObject();
        pointer.addProperty("xRatio", x);
        pointer.addProperty("yRatio", y);
        pointer.addProperty("leftButtonDown", down ? 1 : 0);
        JsonObject body = new JsonObject();
        body.add("laserPointer", pointer);
        send(MessageType.Action, FeatureType.LaserPointer, 0, body);
    }

    /** Asks the host to start AR on its camera screen (it answers ArMode Response 0 with a code). */
    public void arStart() {
        send(MessageType.Request, FeatureType.ArMode, 0, null);
    }

    public void arStop() {
        send(MessageType.Action, FeatureType.ArMode, 1, null);
    }

    /** The answer to the host's join: who the agent is and what its console supports. */
    private void welcome() {
        send(MessageType.Information, FeatureType.Member, 1, new MessageDataJoinWelcome(
                new MessageDataJoinWelcome.UserInfo("agent", 2, 0, 1, 2, 1, 1, "stand-in", ""),
                new MessageDataJoinWelcome.SystemInfo("en", null, null, "agent console", 0, "java", System.getProperty("java.version"), null),
                new MessageDataJoinWelcome.ConnectedServerInfo("pns-1", ""),
                new MessageDataJoinWelcome.Option(1, 1, 1, 1, 0)));
    }

    // ---- wire ----

    private void send(MessageType type, FeatureType category, int id, Object body) {
        String target = type == MessageType.Event ? roomTopic : hostTopic();
        if (target == null) {
            print("no host has joined yet");
            return;
        }
        PnsData<Object> data = new PnsData<>(agentId, type, category, id, body);
        String json = gson.toJson(data);
        try {
            MqttMessage message = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
            message.setQos(1);
            client.publish(target, message);
            print("-> " + category + " " + type + " " + id + (body == null ? "" : " " + gson.toJson(body)));
        } catch (MqttException e) {
            print("send failed: " + e);
        }
    }

    private String hostTopic() {
        return hostId == null ? null : roomTopic + "/" + hostId;
    }

    private void onMessage(String topic, MqttMessage message) {
        JsonObject o;
        try {
            JsonElement e = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8));
            o = e.getAsJsonObject();
        } catch (RuntimeException e) {
            print("unreadable message on " + topic);
            return;
        }
        if (agentId.equals(text(o, "clientId"))) return;
        synchronized (this) {
            received.add(o);
        }
        if (topic.equals(willTopic)) {
            print("<- will " + o);
            return;
        }
        FeatureType category = byValue(FeatureType.values(), o.get("category"));
        MessageType type = byValue(MessageType.values(), o.get("type"));
        int id = o.has("messageId") ? o.get("messageId").getAsInt() : -1;
        JsonElement body = o.get("message");
        print("<- " + category + " " + type + " " + id + (body == null || body.isJsonNull() ? "" : " " + body));
        if (category == FeatureType.Member && type == MessageType.Event && id == 0) {
            hostId = text(o, "clientId");
            welcome();
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static <E extends Enum<E> & app.protocol.IntCoded> E byValue(E[] values, JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        for (E e : values) if (e.intValue() == v.getAsInt()) return e;
        return null;
    }

    private static SSLContext trusting(File certificate) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        try (InputStream in = new FileInputStream(certificate)) {
            store.setCertificateEntry("pns", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    private static void print(String s) {
        System.out.println("[agent] " + s);
    }

    public static void main(String[] args) throws Exception {
        String pns = "ssl://127.0.0.1:18883", cert = "target/stand-in/pns.pem", room = "123455";
        for (String a : args) {
            if (a.startsWith("--pns=")) pns = a.substring(6);
            else if (a.startsWith("--cert=")) cert = a.substring(7);
            else if (a.startsWith("--room=")) room = a.substring(7);
        }
        AgentConsole agent = new AgentConsole(pns, new File(cert), "rc/room", "room-" + room).start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) break;
            agent.command(line);
        }
        agent.stop();
    }
}
