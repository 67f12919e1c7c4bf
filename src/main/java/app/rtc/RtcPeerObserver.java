package app.rtc;

import od.p_2;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import qe.c_2;

import sd.b_2;

import te.o_2;
import te.t_2;
import te.z_2;

/**
 * Every callback forwards into the one signalSubject, and each public stream is derived from it by
 * the event's class, so no two callbacks may push the same type unless a flag tells them apart.
 */
public final class RtcPeerObserver implements PeerConnection.Observer {

    private final c_2<Object> signalSubject;
    private final p_2<PeerConnection.SignalingState> signalingStateObservable;
    private final p_2<PeerConnection.IceConnectionState> iceConnectionStateObservable;
    private final p_2<Boolean> iceReceivingObservable;
    private final p_2<PeerConnection.IceGatheringState> iceGatheringStateObservable;
    private final p_2<IceCandidate> iceCandidateObservable;
    private final p_2<IceCandidate[]> iceCandidatesRemovedObservable;
    private final p_2<MediaStream> addStreamObservable;
    private final p_2<MediaStream> removeStreamObservable;
    private final p_2<DataChannel> dataChannelObservable;
    private final p_2<z_2> renegotiationObservable;
    private final b_2 disposable;

    private final int instanceId;

    {
        c_2<Object> signalSubject = c_2.Y0();
        this.signalSubject = signalSubject;

        p_2<PeerConnection.SignalingState>
                signalingStateObservable = signalSubject.p0(PeerConnection.SignalingState.class);
        this.signalingStateObservable = signalingStateObservable.A0();

        p_2<PeerConnection.IceConnectionState>
                iceConnectionStateObservable = signalSubject.p0(PeerConnection.IceConnectionState.class);
        this.iceConnectionStateObservable = iceConnectionStateObservable.A0();

        // onIceConnectionReceivingChange is the only callback that sends a Boolean (its autoboxed
        // flag), so Boolean.class picks out just that event.
        p_2<Boolean> iceReceivingObservable = signalSubject.p0(Boolean.class);
        this.iceReceivingObservable = iceReceivingObservable.A0();

        p_2<PeerConnection.IceGatheringState>
                iceGatheringStateObservable = signalSubject.p0(PeerConnection.IceGatheringState.class);
        this.iceGatheringStateObservable = iceGatheringStateObservable.A0();

        p_2<IceCandidate> iceCandidateObservable = signalSubject.p0(IceCandidate.class);
        this.iceCandidateObservable = iceCandidateObservable.A0();

        p_2<IceCandidate[]>
                iceCandidatesRemovedObservable = signalSubject.p0(IceCandidate[].class);
        this.iceCandidatesRemovedObservable = iceCandidatesRemovedObservable;

        // Pairs of (stream, added): true for added streams, false for removed ones
        p_2<o_2> addStreamTupleObservable = signalSubject.p0(o_2.class);

        // Added and removed streams share the pair class o_2; here only pairs whose flag is true
        // are kept as stream values.
        this.addStreamObservable = addStreamTupleObservable.O(mediaStreamBooleanPair -> {
            MediaStream stream = (MediaStream) mediaStreamBooleanPair.a();

            if ((Boolean) mediaStreamBooleanPair.b()) {
                return p_2.g0(stream);
            }
            return p_2.J();
        }).A0();
        p_2<o_2> removeStreamTupleObservable = signalSubject.p0(o_2.class);


        // The mirror of the added-stream branch: pairs with a false flag, sent only by
        // onRemoveStream, become stream values.
        this.removeStreamObservable = removeStreamTupleObservable.O(mediaStreamBooleanPair -> {
            MediaStream stream = (MediaStream) mediaStreamBooleanPair.a();

            if (!(Boolean) mediaStreamBooleanPair.b()) {
                return p_2.g0(stream);
            }
            return p_2.J();
        }).A0();

        p_2<DataChannel> dataChannelObservable = signalSubject.p0(DataChannel.class);
        this.dataChannelObservable = dataChannelObservable.A0();

        p_2<String> renegotiationObservable1 = signalSubject.p0(String.class);
        // onRenegotiationNeeded is the only callback that sends a String; the text is dropped and
        // every one maps to z_2.a.
        this.renegotiationObservable = renegotiationObservable1.h0(o -> z_2.a).A0();
    }

    public RtcPeerObserver(boolean isEnabledLog) {
        p_2<?> observable;

        if (isEnabledLog) {
            // instanceId is assigned below and only read when an event is logged
            RtcPeerObserver observer = this;
            observable = signalSubject.h0(v -> {
                StringBuilder sb = new StringBuilder();
                sb.append(observer.instanceId);
                sb.append(" onNext : ");
                sb.append(v);
                return sb.toString();
            });
        } else {
            observable = p_2.J();
        }


        // Both branches assign observable, so disposable is never null; with logging off it is
        // subscribed to p_2.J() rather than signalSubject.
        disposable = observable.F0(item -> LogDebugFunction.INSTANCE.invoke(item));
        this.instanceId = lf.c_2.a.c();
    }

    public final p_2<PeerConnection.IceConnectionState> getIceConnectionStateObservable() {
        return this.iceConnectionStateObservable;
    }

    public final p_2<IceCandidate> getIceCandidateObservable() {
        return this.iceCandidateObservable;
    }

    @Override
    public void onAddStream(MediaStream p0) {
        // The true flag marks this pair as an added stream for addStreamObservable; onRemoveStream
        // sends false.
        signalSubject.f(t_2.a(p0, true));

    }

    @Override
    public void onDataChannel(DataChannel p0) {
        signalSubject.f(p0);
    }

    @Override
    public void onIceCandidate(IceCandidate p0) {
        signalSubject.f(p0);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] p0) {
        signalSubject.f(p0);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState p0) {
        signalSubject.f(p0);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean p0) {
        signalSubject.f(p0);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState p0) {
        signalSubject.f(p0);
    }

    @Override
    public void onRemoveStream(MediaStream p0) {
        signalSubject.f(t_2.a(p0, false));
    }

    @Override
    public void onRenegotiationNeeded() {
        // Only the String type matters here; the text is replaced by z_2.a downstream.
        signalSubject.f("onRenegotiationNeeded");
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState p0) {
        signalSubject.f(p0);
    }
}
