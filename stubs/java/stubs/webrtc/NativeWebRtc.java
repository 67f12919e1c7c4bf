/*
 * Stand-in for WebRTC's native engine (libjingle_peerconnection_so of stream-webrtc-android), which cannot be
 * loaded here. The real org.webrtc Java classes run; their native methods are answered by WebRtcShadows from
 * the objects kept here by handle: factories, media streams, tracks (id, kind, enabled), sources, senders (with
 * their encodings' bitrate cap) and peer connections. A peer connection writes an SDP offer from the tracks added
 * (one m-line per track, plus a receive-only one for an OfferToReceive* constraint without a track; audio with
 * libwebrtc's built-in codecs, video with the codecs the video encoder factory reports), checks the remote answer
 * against its offer, reports a host ICE candidate on 127.0.0.1 after the local description is set, and reports ICE
 * connected once an answer and a remote candidate are in. Observer callbacks come on one signaling thread, as
 * from the native engine. No media flows.
 */
package stubs.webrtc;

import android.util.Log;

import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeWebRtc {
    static final String TAG = "NativeWebRtc";
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong(0x1000);
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });

    private NativeWebRtc() {
    }

    static long put(Object o) {
        long h = handles.incrementAndGet();
        objects.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        Object o = objects.get(handle);
        if (o == null) throw new IllegalStateException("no native object " + handle);
        return (T) o;
    }

    static void release(long handle) {
        objects.remove(handle);
    }

    static void post(Runnable r) {
        signalingThread.execute(() -> {
            try {
                r.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "callback failed", e);
            }
        });
    }

    // ---- native objects ----

    static final class Factory {
        final VideoEncoderFactory videoEncoders;

        Factory(VideoEncoderFactory videoEncoders) {
            this.videoEncoders = videoEncoders;
        }
    }

    static final class Source {
        final boolean screencast;
        volatile boolean capturing;

        Source(boolean screencast) {
            this.screencast = screencast;
        }
    }

    static final class Track {
        final String id;
        final String kind;
        final long source;
        volatile boolean enabled = true;

        Track(String id, String kind, long source) {
            this.id = id;
            this.kind = kind;
            this.source = source;
        }
    }

    static final class Stream {
        final String id;
        final List<Long> tracks = new ArrayList<>();

        Stream(String id) {
            this.id = id;
        }
    }

    static final class Sender {
        final String id = randomToken(12);
        final long ssrc = 1 + random.nextInt(Integer.MAX_VALUE - 1);
        long track;
        List<String> streams;
        Integer maxBitrateBps;
        Integer minBitrateBps;
        boolean active = true;

        Sender(long track, List<String> streams) {
            this.track = track;
            this.streams = new ArrayList<>(streams);
        }
    }

    /** A PeerConnection.Observer the Java side handed over. */
    static final class ObserverRef {
        final PeerConnection.Observer observer;

        ObserverRef(PeerConnection.Observer observer) {
            this.observer = observer;
        }
    }

    /** One m-section of a description: media, mid, payload types in order and direction. */
    static final class Section {
        final String media;
        final String mid;
        final List<String> payloads;
        final String direction;

        Section(String media, String mid, List<String> payloads, String direction) {
            this.media = media;
            this.mid = mid;
            this.payloads = payloads;
            this.direction = direction;
        }
    }

    static final class Pc {
        final Factory factory;
        final PeerConnection.Observer observer;
        final List<Long> senders = new ArrayList<>();
        final String ufrag = randomToken(4);
        final String pwd = randomToken(24);
        final long sessionId = Math.abs(random.nextLong());
        PeerConnection.SignalingState signaling = PeerConnection.SignalingState.STABLE;
        PeerConnection.IceConnectionState ice = PeerConnection.IceConnectionState.NEW;
        SessionDescription local;
        SessionDescription remote;
        final List<IceCandidate> remoteCandidates = new ArrayList<>();
        DatagramSocket socket;

        Pc(Factory factory, PeerConnection.Observer observer) {
            this.factory = factory;
            this.observer = observer;
        }

        synchronized RtpSenderInfo addTrack(long track, List<String> streamIds) {
            Sender sender = new Sender(track, streamIds);
            long handle = put(sender);
            senders.add(handle);
            post(observer::onRenegotiationNeeded);
            return new RtpSenderInfo(handle);
        }

        synchronized boolean removeTrack(long senderHandle) {
            Sender sender = get(senderHandle);
            if (!senders.contains(senderHandle) || sender.track == 0) return false;
            sender.track = 0;
            post(observer::onRenegotiationNeeded);
            return true;
        }

        void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
            post(() -> {
                String sdp;
                synchronized (this) {
                    if (signaling == PeerConnection.SignalingState.CLOSED) {
                        sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                        return;
                    }
                    sdp = writeOffer(constraints);
                }
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp));
            });
        }

        void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
            post(() -> {
                String error = null;
                synchronized (this) {
                    if (description.type != SessionDescription.Type.OFFER) {
                        error = "Failed to set local " + description.type.canonicalForm() + " sdp: this engine only offers.";
                    } else if (signaling != PeerConnection.SignalingState.STABLE && signaling != PeerConnection.SignalingState.HAVE_LOCAL_OFFER) {
                        error = "Failed to set local offer sdp: Called in wrong state: " + signaling;
                    } else if (sections(description.description).isEmpty()) {
                        error = "Failed to set local offer sdp: no m-lines.";
                    } else {
                        local = description;
                        signaling = PeerConnection.SignalingState.HAVE_LOCAL_OFFER;
                    }
                }
                if (error != null) {
                    sdpObserver.onSetFailure(error);
                    return;
                }
                observer.onSignalingChange(PeerConnection.SignalingState.HAVE_LOCAL_OFFER);
                sdpObserver.onSetSuccess();
                gather();
            });
        }

        /** One host candidate on the loopback address for the first (bundled) m-section. */
        private void gather() {
            Section first;
            int port;
            synchronized (this) {
                first = sections(local.description).get(0);
                try {
                    if (socket == null) socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
                    port = socket.getLocalPort();
                } catch (java.io.IOException e) {
                    Log.e(TAG, "no UDP port for the host candidate", e);
                    return;
                }
            }
            observer.onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING);
            String candidate = "candidate:" + (1000000000L + random.nextInt(1000000000)) + " 1 udp 2122260223 "
                    + InetAddress.getLoopbackAddress().getHostAddress() + " " + port + " typ host generation 0 ufrag " + ufrag + " network-id 1";
            observer.onIceCandidate(new IceCandidate(first.mid, 0, candidate));
            observer.onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
        }

        void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
            post(() -> {
                String error = null;
                synchronized (this) {
                    if (description.type != SessionDescription.Type.ANSWER) {
                        error = "Failed to set remote " + description.type.canonicalForm() + " sdp: this engine takes answers to its offers.";
                    } else if (signaling != PeerConnection.SignalingState.HAVE_LOCAL_OFFER) {
                        error = "Failed to set remote answer sdp: Called in wrong state: " + signaling;
                    } else {
                        error = checkAnswer(sections(local.description), sections(description.description));
                        if (error == null) {
                            remote = description;
                            signaling = PeerConnection.SignalingState.STABLE;
                        }
                    }
                }
                if (error != null) {
                    sdpObserver.onSetFailure(error);
                    return;
                }
                observer.onSignalingChange(PeerConnection.SignalingState.STABLE);
                sdpObserver.onSetSuccess();
                connectIfReady();
            });
        }

        synchronized boolean addIceCandidate(String sdpMid, int index, String sdp) {
            if (remote == null) {
                Log.e(TAG, "addIceCandidate: ICE candidates can't be added without any remote session description.");
                return false;
            }
            List<Section> sections = sections(remote.description);
            boolean known = false;
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).mid.equals(sdpMid) || (sdpMid == null && i == index)) known = true;
            }
            if (!known || sdp == null || !sdp.startsWith("candidate:") || sdp.split(" ").length < 8) {
                Log.e(TAG, "addIceCandidate: no m-section for mid " + sdpMid + " or an unreadable candidate: " + sdp);
                return false;
            }
            remoteCandidates.add(new IceCandidate(sdpMid, index, sdp));
            connectIfReady();
            return true;
        }

        /** With the answer and a remote candidate, the connectivity checks succeed at once. */
        private void connectIfReady() {
            synchronized (this) {
                if (remote == null || remoteCandidates.isEmpty() || ice != PeerConnection.IceConnectionState.NEW) return;
                ice = PeerConnection.IceConnectionState.CONNECTED;
            }
            post(() -> {
                observer.onIceConnectionChange(PeerConnection.IceConnectionState.CHECKING);
                observer.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
                observer.onConnectionChange(PeerConnection.PeerConnectionState.CONNECTED);
            });
        }

        void close() {
            synchronized (this) {
                if (signaling == PeerConnection.SignalingState.CLOSED) return;
                signaling = PeerConnection.SignalingState.CLOSED;
                ice = PeerConnection.IceConnectionState.CLOSED;
                if (socket != null) socket.close();
            }
            Log.i(TAG, "peer connection closed (" + senders.size() + " senders)");
            post(() -> {
                observer.onIceConnectionChange(PeerConnection.IceConnectionState.CLOSED);
                observer.onSignalingChange(PeerConnection.SignalingState.CLOSED);
            });
        }

        private String writeOffer(MediaConstraints constraints) {
            List<long[]> withTrack = new ArrayList<>();
            for (long s : senders) {
                Sender sender = get(s);
                if (sender.track != 0) withTrack.add(new long[] {s});
            }
            Map<String, Boolean> receive = new LinkedHashMap<>();
            receive.put("audio", constraintTrue(constraints, "OfferToReceiveAudio"));
            receive.put("video", constraintTrue(constraints, "OfferToReceiveVideo"));
            List<String> mids = new ArrayList<>();
            StringBuilder media = new StringBuilder();
            List<String> msids = new ArrayList<>();
            for (long[] s : withTrack) {
                Sender sender = get(s[0]);
                Track track = get(sender.track);
                String mid = String.valueOf(mids.size());
                mids.add(mid);
                boolean recv = receive.containsKey(track.kind) && receive.get(track.kind);
                receive.put(track.kind, false);
                String stream = sender.streams.isEmpty() ? "-" : sender.streams.get(0);
                if (!msids.contains(stream)) msids.add(stream);
                media.append(mediaSection(track.kind, mid, recv ? "sendrecv" : "sendonly", stream, track.id, sender.ssrc));
            }
            for (Map.Entry<String, Boolean> e : receive.entrySet()) {
                if (!e.getValue()) continue;
                String mid = String.valueOf(mids.size());
                mids.add(mid);
                media.append(mediaSection(e.getKey(), mid, "recvonly", null, null, 0));
            }
            StringBuilder sdp = new StringBuilder();
            line(sdp, "v=0");
            line(sdp, "o=- " + sessionId + " 2 IN IP4 127.0.0.1");
            line(sdp, "s=-");
            line(sdp, "t=0 0");
            if (!mids.isEmpty()) line(sdp, "a=group:BUNDLE " + String.join(" ", mids));
            line(sdp, "a=extmap-allow-mixed");
            line(sdp, "a=msid-semantic: WMS" + (msids.isEmpty() ? "" : " " + String.join(" ", msids)));
            return sdp.append(media).toString();
        }

        private String mediaSection(String kind, String mid, String direction, String stream, String trackId, long ssrc) {
            List<String[]> codecs = "audio".equals(kind) ? audioCodecs() : videoCodecs(factory.videoEncoders);
            List<String> pts = new ArrayList<>();
            for (String[] c : codecs) pts.add(c[0]);
            StringBuilder m = new StringBuilder();
            line(m, "m=" + kind + " 9 UDP/TLS/RTP/SAVPF " + String.join(" ", pts));
            line(m, "c=IN IP4 0.0.0.0");
            line(m, "a=rtcp:9 IN IP4 0.0.0.0");
            line(m, "a=ice-ufrag:" + ufrag);
            line(m, "a=ice-pwd:" + pwd);
            line(m, "a=ice-options:trickle renomination");
            line(m, "a=fingerprint:sha-256 " + fingerprint(sessionId));
            line(m, "a=setup:actpass");
            line(m, "a=mid:" + mid);
            line(m, "a=" + direction);
            if (trackId != null) line(m, "a=msid:" + stream + " " + trackId);
            line(m, "a=rtcp-mux");
            if ("video".equals(kind)) line(m, "a=rtcp-rsize");
            for (String[] c : codecs) {
                line(m, "a=rtpmap:" + c[0] + " " + c[1]);
                for (int i = 2; i < c.length; i++) line(m, c[i].startsWith("a=") ? c[i] : "a=" + c[i]);
            }
            if (trackId != null) {
                String cname = Long.toHexString(sessionId);
                line(m, "a=ssrc:" + ssrc + " cname:" + cname);
                line(m, "a=ssrc:" + ssrc + " msid:" + stream + " " + trackId);
            }
            return m.toString();
        }
    }

    /** What addTrack hands back: the new sender's handle. */
    static final class RtpSenderInfo {
        final long handle;

        RtpSenderInfo(long handle) {
            this.handle = handle;
        }
    }

    // ---- SDP helpers ----

    /** libwebrtc's built-in audio codecs, in its order. */
    static List<String[]> audioCodecs() {
        List<String[]> c = new ArrayList<>();
        c.add(new String[] {"111", "opus/48000/2", "rtcp-fb:111 transport-cc", "fmtp:111 minptime=10;useinbandfec=1"});
        c.add(new String[] {"63", "red/48000/2", "fmtp:63 111/111"});
        c.add(new String[] {"9", "G722/8000"});
        c.add(new String[] {"0", "PCMU/8000"});
        c.add(new String[] {"8", "PCMA/8000"});
        c.add(new String[] {"13", "CN/8000"});
        c.add(new String[] {"110", "telephone-event/48000"});
        c.add(new String[] {"126", "telephone-event/8000"});
        return c;
    }

    /** The encoder factory's codecs from payload type 96 on, each followed by its rtx. */
    static List<String[]> videoCodecs(VideoEncoderFactory encoders) {
        List<String[]> c = new ArrayList<>();
        int pt = 96;
        VideoCodecInfo[] infos = encoders == null ? new VideoCodecInfo[0] : encoders.getSupportedCodecs();
        for (VideoCodecInfo info : infos) {
            int codecPt = pt++;
            List<String> lines = new ArrayList<>();
            lines.add(codecPt + "");
            lines.add(info.name + "/90000");
            for (String fb : new String[] {"goog-remb", "transport-cc", "ccm fir", "nack", "nack pli"}) lines.add("rtcp-fb:" + codecPt + " " + fb);
            if (!info.params.isEmpty()) {
                List<String> params = new ArrayList<>();
                for (Map.Entry<String, String> p : info.params.entrySet()) params.add(p.getKey() + "=" + p.getValue());
                lines.add("fmtp:" + codecPt + " " + String.join(";", params));
            }
            c.add(lines.toArray(new String[0]));
            int rtxPt = pt++;
            c.add(new String[] {rtxPt + "", "rtx/90000", "fmtp:" + rtxPt + " apt=" + codecPt});
        }
        return c;
    }

    /** The m-sections of a description (media, mid, payload types, direction). */
    static List<Section> sections(String sdp) {
        List<Section> out = new ArrayList<>();
        String media = null, mid = null, direction = "sendrecv";
        List<String> pts = null;
        for (String l : sdp.split("\r?\n")) {
            if (l.startsWith("m=")) {
                if (media != null) out.add(new Section(media, mid, pts, direction));
                String[] f = l.substring(2).split(" ");
                media = f[0];
                mid = String.valueOf(out.size());
                direction = "sendrecv";
                pts = new ArrayList<>();
                for (int i = 3; i < f.length; i++) pts.add(f[i]);
            } else if (media != null && l.startsWith("a=mid:")) {
                mid = l.substring(6).trim();
            } else if (media != null && l.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                direction = l.substring(2);
            }
        }
        if (media != null) out.add(new Section(media, mid, pts, direction));
        return out;
    }

    /** An answer must have the offer's m-sections in order, with payload types the offer listed. */
    static String checkAnswer(List<Section> offer, List<Section> answer) {
        if (answer.size() != offer.size()) {
            return "Failed to set remote answer sdp: The order of m-lines in answer doesn't match order in offer. Rejecting answer.";
        }
        for (int i = 0; i < offer.size(); i++) {
            Section o = offer.get(i), a = answer.get(i);
            if (!o.media.equals(a.media) || !o.mid.equals(a.mid)) {
                return "Failed to set remote answer sdp: The order of m-lines in answer doesn't match order in offer. Rejecting answer.";
            }
            if (a.payloads.isEmpty() || !o.payloads.containsAll(a.payloads)) {
                return "Failed to set remote answer sdp: Failed to set " + a.media + " codecs of mid " + a.mid + ": payload types not offered " + a.payloads;
            }
        }
        return null;
    }

    private static boolean constraintTrue(MediaConstraints constraints, String key) {
        if (constraints == null) return false;
        for (MediaConstraints.KeyValuePair p : constraints.mandatory) if (p.getKey().equals(key)) return "true".equals(p.getValue());
        for (MediaConstraints.KeyValuePair p : constraints.optional) if (p.getKey().equals(key)) return "true".equals(p.getValue());
        return false;
    }

    private static void line(StringBuilder sb, String l) {
        sb.append(l).append("\r\n");
    }

    static String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String fingerprint(long seed) {
        byte[] bytes = new byte[32];
        new java.util.Random(seed).nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(':');
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return sb.toString();
    }
}
