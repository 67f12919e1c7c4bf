/*
 * Stand-in for the native methods of stream-webrtc-android's org.webrtc classes (the JNI side of
 * libjingle_peerconnection_so, which cannot load here): Robolectric shadows, registered in
 * src/test/resources/robolectric.properties together with instrumentedPackages=org.webrtc, that answer each
 * native call the app's WebRTC code reaches from the objects of NativeWebRtc. The Java classes themselves
 * (PeerConnectionFactory, PeerConnection, MediaStream, tracks, RtpSender, VideoSource, EglBase, SurfaceTextureHelper)
 * are the library's own. Native calls without a shadow here do nothing and answer 0/null/false.
 */
package stubs.webrtc;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebRtcShadows {
    private WebRtcShadows() {
    }

    /** The native library "loads": the stand-in engine is in the process already. */
    @Implements(className = "org.webrtc.NativeLibrary$DefaultLoader", isInAndroidSdk = false)
    public static class ShadowDefaultLoader {
        @Implementation
        protected boolean load(String name) {
            return true;
        }
    }

    @Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
    public static class ShadowPeerConnectionFactory {
        @Implementation
        protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context, PeerConnectionFactory.Options options,
                long audioDeviceModule, long audioEncoderFactory, long audioDecoderFactory, VideoEncoderFactory encoderFactory,
                VideoDecoderFactory decoderFactory, long audioProcessing, long fecControllerFactory, long networkControllerFactory,
                long networkStatePredictorFactory, long neteqFactory) {
            long handle = NativeWebRtc.put(new NativeWebRtc.Factory(encoderFactory));
            return ReflectionHelpers.callConstructor(PeerConnectionFactory.class, ClassParameter.from(long.class, handle));
        }

        @Implementation
        protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration config, MediaConstraints constraints,
                long observer, org.webrtc.SSLCertificateVerifier verifier) {
            NativeWebRtc.ObserverRef ref = NativeWebRtc.get(observer);
            return NativeWebRtc.put(new NativeWebRtc.Pc(NativeWebRtc.get(factory), ref.observer));
        }

        @Implementation
        protected static long nativeCreateLocalMediaStream(long factory, String label) {
            return NativeWebRtc.put(new NativeWebRtc.Stream(label));
        }

        @Implementation
        protected static long nativeCreateVideoSource(long factory, boolean isScreencast, boolean alignTimestamps) {
            return NativeWebRtc.put(new NativeWebRtc.Source(isScreencast));
        }

        @Implementation
        protected static long nativeCreateVideoTrack(long factory, String id, long source) {
            return NativeWebRtc.put(new NativeWebRtc.Track(id, "video", source));
        }

        @Implementation
        protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) {
            return NativeWebRtc.put(new NativeWebRtc.Source(false));
        }

        @Implementation
        protected static long nativeCreateAudioTrack(long factory, String id, long source) {
            return NativeWebRtc.put(new NativeWebRtc.Track(id, "audio", source));
        }

        @Implementation
        protected static void nativeFreeFactory(long factory) {
            NativeWebRtc.release(factory);
        }

        @Implementation
        protected static long nativeGetNativePeerConnectionFactory(long factory) {
            return factory;
        }
    }

    @Implements(value = PeerConnection.class, isInAndroidSdk = false)
    public static class ShadowPeerConnection {
        @RealObject
        private PeerConnection real;

        private NativeWebRtc.Pc pc() {
            long handle = ReflectionHelpers.getField(real, "nativePeerConnection");
            return NativeWebRtc.get(handle);
        }

        @Implementation
        protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
            return NativeWebRtc.put(new NativeWebRtc.ObserverRef(observer));
        }

        @Implementation
        protected static void nativeFreeOwnedPeerConnection(long handle) {
            NativeWebRtc.release(handle);
        }

        @Implementation
        protected long nativeGetNativePeerConnection() {
            return ReflectionHelpers.getField(real, "nativePeerConnection");
        }

        @Implementation
        protected void nativeCreateOffer(SdpObserver observer, MediaConstraints constraints) {
            pc().createOffer(observer, constraints);
        }

        @Implementation
        protected void nativeSetLocalDescription(SdpObserver observer, SessionDescription sdp) {
            pc().setLocalDescription(observer, sdp);
        }

        @Implementation
        protected void nativeSetRemoteDescription(SdpObserver observer, SessionDescription sdp) {
            pc().setRemoteDescription(observer, sdp);
        }

        @Implementation
        protected SessionDescription nativeGetLocalDescription() {
            return pc().local;
        }

        @Implementation
        protected SessionDescription nativeGetRemoteDescription() {
            return pc().remote;
        }

        @Implementation
        protected boolean nativeAddIceCandidate(String sdpMid, int sdpMLineIndex, String candidate) {
            return pc().addIceCandidate(sdpMid, sdpMLineIndex, candidate);
        }

        @Implementation
        protected RtpSender nativeAddTrack(long track, List<String> streamIds) {
            return new RtpSender(pc().addTrack(track, streamIds).handle);
        }

        @Implementation
        protected boolean nativeRemoveTrack(long sender) {
            return pc().removeTrack(sender);
        }

        @Implementation
        protected List<RtpSender> nativeGetSenders() {
            List<RtpSender> out = new ArrayList<>();
            NativeWebRtc.Pc pc = pc();
            synchronized (pc) {
                for (long s : pc.senders) out.add(new RtpSender(s));
            }
            return out;
        }

        @Implementation
        protected PeerConnection.SignalingState nativeSignalingState() {
            return pc().signaling;
        }

        @Implementation
        protected PeerConnection.IceConnectionState nativeIceConnectionState() {
            return pc().ice;
        }

        @Implementation
        protected void nativeClose() {
            pc().close();
        }
    }

    @Implements(value = MediaStream.class, isInAndroidSdk = false)
    public static class ShadowMediaStream {
        @Implementation
        protected static boolean nativeAddAudioTrackToNativeStream(long stream, long track) {
            return addTrack(stream, track);
        }

        @Implementation
        protected static boolean nativeAddVideoTrackToNativeStream(long stream, long track) {
            return addTrack(stream, track);
        }

        @Implementation
        protected static boolean nativeRemoveAudioTrack(long stream, long track) {
            return removeTrack(stream, track);
        }

        @Implementation
        protected static boolean nativeRemoveVideoTrack(long stream, long track) {
            return removeTrack(stream, track);
        }

        @Implementation
        protected static String nativeGetId(long stream) {
            return NativeWebRtc.<NativeWebRtc.Stream>get(stream).id;
        }

        private static boolean addTrack(long stream, long track) {
            NativeWebRtc.Stream s = NativeWebRtc.get(stream);
            synchronized (s) {
                if (s.tracks.contains(track)) return false;
                return s.tracks.add(track);
            }
        }

        private static boolean removeTrack(long stream, long track) {
            NativeWebRtc.Stream s = NativeWebRtc.get(stream);
            synchronized (s) {
                return s.tracks.remove(Long.valueOf(track));
            }
        }
    }

    @Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
    public static class ShadowMediaStreamTrack {
        @Implementation
        protected static String nativeGetId(long track) {
            return NativeWebRtc.<NativeWebRtc.Track>get(track).id;
        }

        @Implementation
        protected static String nativeGetKind(long track) {
            return NativeWebRtc.<NativeWebRtc.Track>get(track).kind;
        }

        @Implementation
        protected static boolean nativeGetEnabled(long track) {
            return NativeWebRtc.<NativeWebRtc.Track>get(track).enabled;
        }

        @Implementation
        protected static boolean nativeSetEnabled(long track, boolean enabled) {
            NativeWebRtc.Track t = NativeWebRtc.get(track);
            boolean changed = t.enabled != enabled;
            t.enabled = enabled;
            android.util.Log.i(NativeWebRtc.TAG, t.kind + " track " + t.id + (enabled ? " enabled" : " disabled"));
            return changed;
        }

        @Implementation
        protected static MediaStreamTrack.State nativeGetState(long track) {
            return MediaStreamTrack.State.LIVE;
        }
    }

    @Implements(value = RtpSender.class, isInAndroidSdk = false)
    public static class ShadowRtpSender {
        @Implementation
        protected static long nativeGetTrack(long sender) {
            return NativeWebRtc.<NativeWebRtc.Sender>get(sender).track;
        }

        @Implementation
        protected static boolean nativeSetTrack(long sender, long track) {
            NativeWebRtc.<NativeWebRtc.Sender>get(sender).track = track;
            return true;
        }

        @Implementation
        protected static String nativeGetMediaType(long sender) {
            NativeWebRtc.Sender s = NativeWebRtc.get(sender);
            return s.track == 0 ? "" : NativeWebRtc.<NativeWebRtc.Track>get(s.track).kind;
        }

        @Implementation
        protected static String nativeGetId(long sender) {
            return NativeWebRtc.<NativeWebRtc.Sender>get(sender).id;
        }

        @Implementation
        protected static List<String> nativeGetStreams(long sender) {
            return new ArrayList<>(NativeWebRtc.<NativeWebRtc.Sender>get(sender).streams);
        }

        @Implementation
        protected static RtpParameters nativeGetParameters(long sender) {
            NativeWebRtc.Sender s = NativeWebRtc.get(sender);
            RtpParameters.Encoding encoding = new RtpParameters.Encoding(null, s.active, null);
            encoding.maxBitrateBps = s.maxBitrateBps;
            encoding.minBitrateBps = s.minBitrateBps;
            encoding.ssrc = s.ssrc;
            List<RtpParameters.Encoding> encodings = new ArrayList<>(Collections.singletonList(encoding));
            return ReflectionHelpers.callConstructor(RtpParameters.class,
                    ClassParameter.from(String.class, NativeWebRtc.randomToken(8)),
                    ClassParameter.from(RtpParameters.DegradationPreference.class, RtpParameters.DegradationPreference.BALANCED),
                    ClassParameter.from(RtpParameters.Rtcp.class, null),
                    ClassParameter.from(List.class, new ArrayList<>()),
                    ClassParameter.from(List.class, encodings),
                    ClassParameter.from(List.class, new ArrayList<>()));
        }

        @Implementation
        protected static boolean nativeSetParameters(long sender, RtpParameters parameters) {
            NativeWebRtc.Sender s = NativeWebRtc.get(sender);
            if (parameters.encodings.isEmpty()) return false;
            RtpParameters.Encoding e = parameters.encodings.get(0);
            s.maxBitrateBps = e.maxBitrateBps;
            s.minBitrateBps = e.minBitrateBps;
            s.active = e.active;
            android.util.Log.i(NativeWebRtc.TAG, "sender " + s.id + " max bitrate " + e.maxBitrateBps + " bps");
            return true;
        }
    }

    /** libvpx and libaom's encoders, as the native software factory lists them. */
    @Implements(value = SoftwareVideoEncoderFactory.class, isInAndroidSdk = false)
    public static class ShadowSoftwareVideoEncoderFactory {
        @Implementation
        protected static long nativeCreateFactory() {
            return NativeWebRtc.put(new Object());
        }

        @Implementation
        protected static List<VideoCodecInfo> nativeGetSupportedCodecs(long factory) {
            return softwareCodecs();
        }

        @Implementation
        protected static boolean nativeIsSupported(long factory, VideoCodecInfo info) {
            for (VideoCodecInfo c : softwareCodecs()) if (c.name.equalsIgnoreCase(info.name)) return true;
            return false;
        }
    }

    @Implements(value = SoftwareVideoDecoderFactory.class, isInAndroidSdk = false)
    public static class ShadowSoftwareVideoDecoderFactory {
        @Implementation
        protected static long nativeCreateFactory() {
            return NativeWebRtc.put(new Object());
        }

        @Implementation
        protected static List<VideoCodecInfo> nativeGetSupportedCodecs(long factory) {
            return softwareCodecs();
        }
    }

    static List<VideoCodecInfo> softwareCodecs() {
        Map<String, String> vp9 = new HashMap<>();
        vp9.put("profile-id", "0");
        List<VideoCodecInfo> codecs = new ArrayList<>();
        codecs.add(new VideoCodecInfo("VP8", new HashMap<>(), new ArrayList<>()));
        codecs.add(new VideoCodecInfo("VP9", vp9, new ArrayList<>()));
        codecs.add(new VideoCodecInfo("AV1", new HashMap<>(), new ArrayList<>()));
        return codecs;
    }

    /** Capture start/stop of a video source (CapturerObserver.onCapturerStarted/Stopped). */
    @Implements(className = "org.webrtc.NativeAndroidVideoTrackSource", isInAndroidSdk = false)
    public static class ShadowNativeAndroidVideoTrackSource {
        @Implementation
        protected static void nativeSetState(long source, boolean live) {
            NativeWebRtc.Source s = NativeWebRtc.get(source);
            s.capturing = live;
            android.util.Log.i(NativeWebRtc.TAG, (s.screencast ? "screen" : "video") + " source " + (live ? "capturing" : "stopped"));
        }
    }
}
