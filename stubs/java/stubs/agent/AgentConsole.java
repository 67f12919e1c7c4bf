/*
 * Stand-in for the support agent's console (the other end of a session): joins a room on the push
 * server (MQTT over TLS) as the agent, answers the host's join with a welcome, prints every message
 * the host sends (category, type, id, body) and sends the agent's messages from typed commands,
 * built from the app's pns/data classes and sent as the app's own Gson writes them.
 *
 * Commands (one method each): pause, resume, request-resume, leave, force-leave, record-consent,
 * keepalive-start [INTERVAL_MS], quit. Messages of type Event go to the room, the others to the host.
 * Camera, drawing, laser pointer, AR: camera, screen-mode, flash on|off, front, back, direction N, draw-start,
 * stroke X,Y X,Y..., draw-clear, draw-stop, laser X Y [down], laser-stop, ar-start, ar-stop; clipboard TEXT; control
 * (request control of the device), mouse X Y down|up|move, key TEXT.
 * AR objects (X Y are screen ratios 0..1; the host answers each with the object's tag or an error): ar-create TYPE X Y
 * (0 point, 1 circle, 2 free line, 3 arrow, 4 GPS; begun and ended there), ar-touch X Y, ar-move TAG X Y TO_X TO_Y
 * (a drag from X Y to TO_X TO_Y), ar-scale / ar-rotate TAG X Y TO_X TO_Y (the same drag), ar-comment TAG TEXT, ar-delete TAG (tag 0 = all, -1 = the selected one).
 * Screen sharing and voice chat: screen (request the host's screen), answer (an SDP answer built from the host's
 * last offer, which is printed line by line), ice (a candidate of the agent for that session), voice request,
 * voice stop, voice pause, voice resume, voice error [CODE]; when the host accepts voice chat the console reports it is ready.
 * Files: offer PATH... (offer files to the host; sent over the relay once accepted), rate KIB_PER_S, accept / refuse
 * (how the host's files are answered; accepted ones are saved under target/agent-files, nothing of a refused batch is taken).
 * Run: see README (stubs.agent.AgentConsole --pns=ssl://127.0.0.1:18883 --cert=FILE --room=CODE [--relay=PORT]).
 */
package stubs.agent;

import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp;
import com.raltetix.remotecall.rtc.host.pns.data.FileAttribute;
import com.raltetix.remotecall.rtc.host.pns.data.FileInfo;
import com.raltetix.remotecall.rtc.host.pns.data.FtpFileInfo;
import com.raltetix.remotecall.rtc.host.pns.data.FtpFileState;
import com.raltetix.remotecall.rtc.host.pns.data.FtpInfo;
import com.raltetix.remotecall.rtc.host.pns.data.FtpItem;
import com.raltetix.remotecall.rtc.host.pns.data.FtpState;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFTPInfo;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpFileInfo;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpFileState;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpState;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataKeepAlive;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataVoiceChatError;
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
        return new AgentConsole(server.push().uri(), server.push().certificate(), "rc/room", "room-" + code).relayAt(server.relay().port());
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
            case "screen": screen(); break;
            case "answer": answer(); break;
            case "ice": ice(); break;
            case "voice": voice(line.trim().substring(5)); break;
            case "offer": offer(java.util.Arrays.stream(w).skip(1).map(File::new).collect(java.util.stream.Collectors.toList())); break;
            case "accept": acceptHostFiles(true); break;
            case "refuse": acceptHostFiles(false); break;
            case "rate": rate(Integer.parseInt(w[1])); break;
            case "control": requestControl(); break;
            case "mouse": mouse(Float.parseFloat(w[1]), Float.parseFloat(w[2]), w[3]); break;
            case "key": key(line.trim().substring(3).trim()); break;
            case "laser-stop": laserStop(); break;
            // camera, drawing, laser pointer
            case "camera": camera(); break;
            case "screen-mode": screenMode(); break;
            case "flash": flash(w.length > 1 && w[1].equals("on")); break;
            case "front": frontCamera(); break;
            case "back": backCamera(); break;
            case "direction": direction(Integer.parseInt(w[1])); break;
            case "draw-start": drawStart(); break;
            case "stroke": stroke(java.util.Arrays.copyOfRange(w, 1, w.length)); break;
            case "draw-clear": drawClear(); break;
            case "clipboard": clipboard(line.trim().substring(9).trim()); break;
            case "draw-stop": drawStop(); break;
            case "laser": laser(Float.parseFloat(w[1]), Float.parseFloat(w[2]), w.length > 3 && w[3].equals("down")); break;
            case "ar-start": arStart(); break;
            case "ar-stop": arStop(); break;
            case "ar-create": arCreate(Integer.parseInt(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
            case "ar-touch": arTouch(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
            case "ar-move": arMove(Integer.parseInt(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), Float.parseFloat(w[5])); break;
            case "ar-scale": case "ar-rotate": arTransform(w[0].equals("ar-scale") ? 1 : 2, Integer.parseInt(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), Float.parseFloat(w[5])); break;
            case "ar-comment": arComment(Integer.parseInt(w[1]), line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : ""); break;
            case "ar-delete": arDelete(Integer.parseInt(w[1])); break;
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

    // ---- screen sharing and voice chat ----

    private volatile JsonObject lastOffer;
    private final String iceUfrag = "ag" + Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 6);

    /** The agent asks for the host's screen (Screen Request 0). */
    public void screen() {
        send(MessageType.Request, FeatureType.Screen, 0, null);
    }

    /** The host's last SDP offer (Connection Information 0), or null. */
    public JsonObject lastOffer() {
        return lastOffer;
    }

    /**
     * Answers the host's last offer: every m-line with the offer's media, mid and payload types in the offer's
     * order (with their rtpmap/fmtp/rtcp-fb lines), the agent's own ICE and DTLS parameters, and the direction
     * turned round (the agent only watches the screen; it talks in voice chat).
     */
    public void answer() {
        JsonObject offer = lastOffer;
        if (offer == null) {
            print("no offer from the host yet");
            return;
        }
        int session = offer.get("sessionType").getAsInt();
        StringBuilder media = new StringBuilder();
        List<String> mids = new ArrayList<>();
        String kind = null;
        for (String l : offer.get("sdp").getAsString().split("\r?\n")) {
            if (l.startsWith("m=")) {
                kind = l.substring(2, l.indexOf(' '));
                String[] f = l.split(" ");
                f[1] = "9";
                media.append(String.join(" ", f)).append("\r\n").append("c=IN IP4 0.0.0.0\r\n")
                        .append("a=ice-ufrag:").append(iceUfrag).append("\r\n").append("a=ice-pwd:agentconsolepassword0000\r\n")
                        .append("a=fingerprint:sha-256 ").append("AB:CD:".repeat(15)).append("EF:01\r\n").append("a=setup:active\r\n");
            } else if (kind != null && (l.startsWith("a=mid:") || l.startsWith("a=rtpmap:") || l.startsWith("a=fmtp:")
                    || l.startsWith("a=rtcp-fb:") || l.equals("a=rtcp-mux") || l.equals("a=rtcp-rsize"))) {
                if (l.startsWith("a=mid:")) mids.add(l.substring(6));
                media.append(l).append("\r\n");
            } else if (kind != null && l.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                String dir = l.substring(2);
                String answer = dir.equals("sendonly") ? "recvonly" : dir.equals("recvonly") ? "sendonly"
                        : dir.equals("sendrecv") && kind.equals("video") ? "recvonly" : dir;
                media.append("a=").append(answer).append("\r\n");
            }
        }
        String sdp = "v=0\r\no=- " + Math.abs(agentId.hashCode()) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "a=group:BUNDLE " + String.join(" ", mids) + "\r\na=msid-semantic: WMS\r\n" + media;
        send(MessageType.Information, FeatureType.Connection, 0, new MessageDataConnectionSdp(0, session, sdp));
        for (String l : sdp.split("\r\n")) print("   | " + l);
    }

    /** The agent's host candidate (on the loopback address) for the session of the host's last offer. */
    public void ice() {
        JsonObject offer = lastOffer;
        if (offer == null) {
            print("no offer from the host yet");
            return;
        }
        String mid = "0";
        for (String l : offer.get("sdp").getAsString().split("\r?\n")) {
            if (l.startsWith("a=mid:")) {
                mid = l.substring(6);
                break;
            }
        }
        String candidate = "candidate:842163049 1 udp 2122260223 127.0.0.1 " + (40000 + (agentId.hashCode() & 0x3fff))
                + " typ host generation 0 ufrag " + iceUfrag + " network-id 1";
        send(MessageType.Information, FeatureType.Connection, 1,
                new MessageDataConnectionIce(0, offer.get("sessionType").getAsInt(), 0, mid, candidate));
    }

    /** voice request|stop|pause|resume|error [CODE]: VoiceChat Request 0 / Request 1 / Event 4 / Event 5 / Event 8. */
    public void voice(String what) {
        String[] w = what.trim().split("\\s+");
        switch (w[0]) {
            case "request": send(MessageType.Request, FeatureType.VoiceChat, 0, null); break;
            case "stop": send(MessageType.Request, FeatureType.VoiceChat, 1, null); break;
            case "pause": send(MessageType.Event, FeatureType.VoiceChat, 4, null); break;
            case "resume": send(MessageType.Event, FeatureType.VoiceChat, 5, null); break;
            case "error": send(MessageType.Event, FeatureType.VoiceChat, 8, new MessageDataVoiceChatError(w.length > 1 ? Integer.parseInt(w[1]) : 1)); break;
            default: print("voice request|stop|pause|resume|error [CODE]");
        }
    }

    /** What the console does on the host's screen-sharing and voice-chat messages. */
    private void onMediaMessage(FeatureType category, MessageType type, int id, JsonElement body) {
        if (category == FeatureType.Connection && type == MessageType.Information && id == 0 && body != null && body.isJsonObject()) {
            lastOffer = body.getAsJsonObject();
            print("   offer (" + (lastOffer.get("sessionType").getAsInt() == 0 ? "video" : "audio") + "):");
            for (String l : lastOffer.get("sdp").getAsString().split("\r?\n")) print("   | " + l);
        } else if (category == FeatureType.VoiceChat && type == MessageType.Response && id == 2) {
            print("   the host accepted voice chat");
            ftpWorker.execute(() -> { // ready once the agent's side has set up its audio, a moment later
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                send(MessageType.Event, FeatureType.VoiceChat, 6, null);
            });
        } else if (category == FeatureType.VoiceChat && type == MessageType.Response && id == 3) {
            print("   the host rejected voice chat");
        }
    }

    // ---- camera mode, flash, front/back camera, direction guide, 2D drawing, laser pointer ----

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

    /** The agent's clipboard text for the device (Clipboard Action 0). */
    public void clipboard(String text) {
        send(MessageType.Action, FeatureType.Clipboard, 0,
                new com.raltetix.remotecall.rtc.host.pns.data.MessageDataClipboard(
                        new com.raltetix.remotecall.rtc.host.pns.data.MessageDataClipboard.ClipboardData(0, text, text.length())));
    }

    /** Asks for control of the device (the host answers Control Response 2 accept or 3 reject). */
    public void requestControl() {
        send(MessageType.Request, FeatureType.Control, 0, null);
    }

    /** The agent's mouse at ratio (x, y): "down" / "up" (left button) or "move". */
    public void mouse(float x, float y, String what) {
        JsonObject mouse = new JsonObject();
        mouse.addProperty("type", what.equals("down") ? 1 : what.equals("up") ? 2 : 0);
        mouse.addProperty("delta", 0);
        mouse.addProperty("xRatio", x);
        mouse.addProperty("yRatio", y);
        JsonObject body = new JsonObject();
        body.add("mouse", mouse);
        send(MessageType.Action, FeatureType.Control, 0, body);
    }

    /** The agent types text: one key press (status 1) per character. */
    public void key(String text) {
        for (char c : text.toCharArray()) {
            JsonObject key = new JsonObject();
            key.addProperty("type", 0);
            key.addProperty("status", 1);
            key.addProperty("keyCode", (int) Character.toUpperCase(c));
            key.addProperty("keyString", String.valueOf(c));
            key.addProperty("keyChar", String.valueOf(c));
            JsonObject body = new JsonObject();
            body.add("keyboard", key);
            send(MessageType.Action, FeatureType.Control, 0, body);
        }
    }

    public void laserStop() {
        send(MessageType.Action, FeatureType.LaserPointer, 1, null);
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

    /** Creates an AR object of the type at ratio (x, y): begin, then end there (ArMode 5, colour index 0). */
    public void arCreate(int type, float x, float y) {
        for (int action : new int[] {1, 3}) {
            JsonObject target = new JsonObject();
            target.addProperty("type", type);
            target.add("screenPosition", ratio(x, y));
            target.addProperty("color", 0);
            target.addProperty("action", action);
            send(MessageType.Action, FeatureType.ArMode, 5, targetObject(target));
        }
    }

    /** Touches the AR scene at ratio (x, y) (ArMode 3): the host answers with the object hit, if any. */
    public void arTouch(float x, float y) {
        JsonObject body = new JsonObject();
        body.add("screenPosition", ratio(x, y));
        send(MessageType.Action, FeatureType.ArMode, 3, body);
    }

    /** Drags the object with the tag from ratio (x, y) to (toX, toY) (ArMode 6, translate: begin, move, end). */
    public void arMove(int tag, float x, float y, float toX, float toY) {
        arTransform(0, tag, x, y, toX, toY);
    }

    /** The same drag as a transform of that type (ArMode 6: 0 translate, 1 scale, 2 rotate). */
    public void arTransform(int type, int tag, float x, float y, float toX, float toY) {
        for (int action : new int[] {1, 2, 3}) {
            JsonObject target = new JsonObject();
            target.addProperty("tag", tag);
            target.addProperty("type", type);
            target.add("screenPosition", action == 1 ? ratio(x, y) : ratio(toX, toY));
            target.addProperty("action", action);
            send(MessageType.Action, FeatureType.ArMode, 6, targetObject(target));
        }
    }

    /** Sets the comment of the object with the tag (ArMode 7). */
    public void arComment(int tag, String comment) {
        JsonObject target = new JsonObject();
        target.addProperty("tag", tag);
        target.addProperty("comment", comment);
        send(MessageType.Action, FeatureType.ArMode, 7, targetObject(target));
    }

    /** Deletes the object with the tag (ArMode 8). */
    public void arDelete(int tag) {
        JsonObject target = new JsonObject();
        target.addProperty("tag", tag);
        send(MessageType.Action, FeatureType.ArMode, 8, targetObject(target));
    }

    private static JsonObject ratio(float x, float y) {
        JsonObject position = new JsonObject();
        position.addProperty("xRatio", x);
        position.addProperty("yRatio", y);
        return position;
    }

    private static JsonObject targetObject(JsonObject target) {
        JsonObject body = new JsonObject();
        body.add("targetObject", target);
        return body;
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
        onMediaMessage(category, type, id, body);
        if (category == FeatureType.Member && type == MessageType.Event && id == 0) {
            hostId = text(o, "clientId");
            welcome();
        }
        if (category == FeatureType.FileTransfer && body != null && body.isJsonObject()) onFileTransfer(type, id, body.getAsJsonObject());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static <E extends Enum<E> & app.protocol.IntCoded> E byValue(E[] values, JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        for (E e : values) if (e.intValue() == v.getAsInt()) return e;
        return null;
    }

    // ---- file transfer: offer files to the host, answer the host's files, save what comes (over the relay) ----

    private int relayPort;
    private File saveDir = new File("target/agent-files");
    private volatile boolean acceptHostFiles = true;
    private volatile int rateKiB;
    private List<File> offered;
    private String offerKey;
    private int offerIndex;
    private boolean offerStarted;
    private int refusals;
    private final java.util.Set<String> refusedKeys = new java.util.HashSet<>();
    private final List<File> saved = new ArrayList<>();
    private stubs.server.RelayHub.Peer relayPeer;
    private final java.util.concurrent.ExecutorService ftpWorker = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The relay server (port on 127.0.0.1) that file data goes through. */
    public AgentConsole relayAt(int port) {
        relayPort = port;
        return this;
    }

    /** Where the files the host sends are saved. */
    public AgentConsole saveTo(File dir) {
        saveDir = dir;
        return this;
    }

    public synchronized List<File> savedFiles() {
        return new ArrayList<>(saved);
    }

    /** How many of the agent's offers the host refused. */
    public synchronized int refusals() {
        return refusals;
    }

    /** Offers these files (paths on this machine) to the host; they go one by one once the host accepts. */
    public synchronized void offer(List<File> files) {
        offered = new ArrayList<>(files);
        offerKey = "agent-" + System.currentTimeMillis();
        offerIndex = 0;
        offerStarted = false;
        List<FtpItem> items = new ArrayList<>();
        long total = 0;
        for (File f : files) {
            items.add(new FtpItem(f.getName(), f.length()));
            total += f.length();
        }
        send(MessageType.Request, FeatureType.FileTransfer, 0,
                new MessageDataFTPInfo(new FtpInfo(offerKey, 0, 0, 5, 0, files.size(), total, items)));
    }

    /** The agent's files go at this many KiB/s (0: as fast as the relay takes them), as over a slow link. */
    public void rate(int kibPerSecond) {
        rateKiB = kibPerSecond;
    }

    /** How the console answers the host's next offers: accept (the default) or refuse. */
    public void acceptHostFiles(boolean accept) {
        acceptHostFiles = accept;
        print("host files will be " + (accept ? "accepted" : "refused"));
    }

    private synchronized void onFileTransfer(MessageType type, int id, JsonObject m) {
        if (type == MessageType.Response && id == 0 && offered != null) { // the host's answer to the agent's offer
            FtpInfo info = gson.fromJson(m.get("ftpInfo"), FtpInfo.class);
            if (info.getState() == 1) {
                refusals++;
                offered = null;
                print("the host refused the files");
            } else if (!offerStarted) {
                offerStarted = true;
                ftpWorker.execute(() -> {
                    joinRelay();
                    send(MessageType.Request, FeatureType.FileTransfer, 1, new MessageDataFtpState(new FtpState(offerKey, 5, 0)));
                });
            }
        } else if (type == MessageType.Response && id == 1 && offered != null) { // the host is ready to receive
            if (gson.fromJson(m.get("ftpState"), FtpState.class).getState() == 0) sendOfferedFile();
            else print("the host could not start the transfer");
        } else if (type == MessageType.Response && id == 3 && offered != null) { // the host takes this file: its bytes
            File file = offered.get(offerIndex);
            ftpWorker.execute(() -> {
                try {
                    relayPeer.write(java.nio.file.Files.readAllBytes(file.toPath()), rateKiB);
                    print("sent " + file + " over the relay");
                } catch (java.io.IOException e) {
                    print("could not send " + file + ": " + e);
                }
            });
        } else if (type == MessageType.Event && id == 4 && offered != null) { // the host saved a file
            if (++offerIndex < offered.size()) {
                sendOfferedFile();
            } else {
                send(MessageType.Event, FeatureType.FileTransfer, 2, new MessageDataFtpState(new FtpState(offerKey, 6, 0)));
                offered = null;
                ftpWorker.execute(this::leaveRelay);
            }
        } else if (type == MessageType.Request && id == 0) { // the host offers files; the agent answers after a moment, as a person does
            FtpInfo info = gson.fromJson(m.get("ftpInfo"), FtpInfo.class);
            boolean accept = acceptHostFiles;
            if (!accept) refusedKeys.add(info.getKey());
            ftpWorker.execute(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                send(MessageType.Response, FeatureType.FileTransfer, 0, new MessageDataFTPInfo(new FtpInfo(info.getKey(), 0, 0,
                        accept ? 0 : 1, 0, info.getCount(), info.getSize(), info.getFtpItems())));
                if (!accept) print("refused the host's files (" + info.getCount() + ")");
            });
        } else if (type == MessageType.Request && (id == 1 || id == 3) && refusedKeys.contains(text(m.getAsJsonObject(
                id == 1 ? "ftpState" : "ftpFileInfo"), "key"))) { // a refused batch: nothing of it is taken
            print("ignored the host's " + (id == 1 ? "start" : "file") + " request of refused files");
        } else if (type == MessageType.Request && id == 1) { // the host starts sending
            String key = gson.fromJson(m.get("ftpState"), FtpState.class).getKey();
            ftpWorker.execute(() -> {
                joinRelay();
                send(MessageType.Response, FeatureType.FileTransfer, 1, new MessageDataFtpState(new FtpState(key, 0, 0)));
            });
        } else if (type == MessageType.Request && id == 3) { // one file of the host: take it, save its bytes
            FtpFileInfo info = gson.fromJson(m.get("ftpFileInfo"), FtpFileInfo.class);
            send(MessageType.Response, FeatureType.FileTransfer, 3, new MessageDataFtpFileInfo(
                    new FtpFileInfo(info.getKey(), info.getToken(), 0, 0, "", info.getFileInfo())));
            ftpWorker.execute(() -> receiveHostFile(info));
        } else if (type == MessageType.Event && id == 2) { // the host ended or cancelled the transfer
            if (gson.fromJson(m.get("ftpState"), FtpState.class).getState() != 6) print("the host cancelled the transfer");
            offered = null;
            leaveRelay();
        }
    }

    private void sendOfferedFile() {
        File file = offered.get(offerIndex);
        long now = System.currentTimeMillis();
        send(MessageType.Request, FeatureType.FileTransfer, 3, new MessageDataFtpFileInfo(new FtpFileInfo(offerKey,
                offerKey + "_" + offerIndex, 0, 0, "", new FileInfo(file.length(), file.getName(), now, now, new FileAttribute()))));
    }

    private void receiveHostFile(FtpFileInfo info) {
        try {
            byte[] bytes = relayPeer.read(info.getFileInfo().getSize(), 30000);
            saveDir.mkdirs();
            File file = new File(saveDir, new File(info.getFileInfo().getName()).getName());
            java.nio.file.Files.write(file.toPath(), bytes);
            synchronized (this) {
                saved.add(file);
            }
            print("saved " + file + " (" + bytes.length + " bytes)");
            send(MessageType.Event, FeatureType.FileTransfer, 4, new MessageDataFtpFileState(new FtpFileState(info.getKey(), info.getToken(), 4, 0)));
        } catch (Exception e) {
            print("could not receive " + info.getFileInfo().getName() + ": " + e);
            send(MessageType.Event, FeatureType.FileTransfer, 4, new MessageDataFtpFileState(new FtpFileState(info.getKey(), info.getToken(), 1, 4)));
        }
    }

    private void joinRelay() {
        leaveRelay();
        String room = willTopic.substring(willTopic.lastIndexOf('/') + 1) + "_FTP";
        try {
            relayPeer = new stubs.server.RelayHub.Peer(relayPort, room, agentId);
            print("joined relay room " + room);
        } catch (java.io.IOException e) {
            print("relay not reachable: " + e);
        }
    }

    private void leaveRelay() {
        if (relayPeer != null) relayPeer.close();
        relayPeer = null;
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
        int relay = 18890;
        for (String a : args) {
            if (a.startsWith("--pns=")) pns = a.substring(6);
            else if (a.startsWith("--cert=")) cert = a.substring(7);
            else if (a.startsWith("--room=")) room = a.substring(7);
            else if (a.startsWith("--relay=")) relay = Integer.parseInt(a.substring(8));
        }
        AgentConsole agent = new AgentConsole(pns, new File(cert), "rc/room", "room-" + room).relayAt(relay).start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) break;
            agent.command(line);
        }
        agent.stop();
    }
}
