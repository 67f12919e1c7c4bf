/*
 * Turns WebRTC PeerConnection.Observer callbacks into RxJava streams. Every callback pushes its
 * argument into one PublishSubject, and each typed stream is a class filter over that subject.
 * Stream add and remove events share the Pair type and are told apart by the pair's flag.
 * Renegotiation events become Unit values. When logging is enabled, every event is also sent to
 * Logger2 with a random per-instance id.
 */
package app.rtc;

import io.reactivex.rxjava3.core.Observable;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class RtcPeerObserver implements PeerConnection.Observer {

    /**
     * The single sink for all callbacks; as a PublishSubject it replays nothing, so a subscriber
     * misses any event sent before it subscribes.
     */
    private final PublishSubject<Object> signalSubject;
    private final Observable<PeerConnection.SignalingState> signalingStateObservable;
    private final Observable<PeerConnection.IceConnectionState> iceConnectionStateObservable;
    private final Observable<Boolean> iceReceivingObservable;
    private final Observable<PeerConnection.IceGatheringState> iceGatheringStateObservable;
    private final Observable<IceCandidate> iceCandidateObservable;
    private final Observable<IceCandidate[]> iceCandidatesRemovedObservable;
    private final Observable<MediaStream> addStreamObservable;
    private final Observable<MediaStream> removeStreamObservable;
    private final Observable<DataChannel> dataChannelObservable;
    private final Observable<Unit> renegotiationObservable;
    private final Disposable disposable;

    /**
     * Random, so it may be any int, including negative; it only serves as a label in log lines.
     */
    private final int instanceId;

    {
        // The instance initializer runs before the constructor body, so every stream already
        // exists when the constructor subscribes the logger.
        PublishSubject<Object> signalSubject = PublishSubject.create();
        this.signalSubject = signalSubject;

        Observable<PeerConnection.SignalingState>
                signalingStateObservable = signalSubject.ofType(PeerConnection.SignalingState.class);
        // share() lets several subscribers use one upstream subscription to the filtered subject
        // instead of one each.
        this.signalingStateObservable = signalingStateObservable.share();

        Observable<PeerConnection.IceConnectionState>
                iceConnectionStateObservable = signalSubject.ofType(PeerConnection.IceConnectionState.class);
        this.iceConnectionStateObservable = iceConnectionStateObservable.share();

        // Only onIceConnectionReceivingChange emits a Boolean, after boxing its argument; the
        // stream flags inside Pair values do not match this filter.
        Observable<Boolean> iceReceivingObservable = signalSubject.ofType(Boolean.class);
        this.iceReceivingObservable = iceReceivingObservable.share();

        Observable<PeerConnection.IceGatheringState>
                iceGatheringStateObservable = signalSubject.ofType(PeerConnection.IceGatheringState.class);
        this.iceGatheringStateObservable = iceGatheringStateObservable.share();

        Observable<IceCandidate> iceCandidateObservable = signalSubject.ofType(IceCandidate.class);
        this.iceCandidateObservable = iceCandidateObservable.share();

        Observable<IceCandidate[]>
                iceCandidatesRemovedObservable = signalSubject.ofType(IceCandidate[].class);
        // Unlike the other fields, this is stored without share(), so each subscriber gets its own
        // filter over the subject.
        this.iceCandidatesRemovedObservable = iceCandidatesRemovedObservable;

        // Pairs of (stream, added): true for added streams, false for removed ones
        Observable<Pair> addStreamTupleObservable = signalSubject.ofType(Pair.class);

        // Added and removed streams share the pair class Pair; here only pairs whose flag is true
        // are kept as stream values.
        this.addStreamObservable = addStreamTupleObservable.flatMap(mediaStreamBooleanPair -> {
            // Example: onAddStream(s) emits Pair(s, true), so this mapper emits s while the remove
            // mapper emits nothing.
            MediaStream stream = (MediaStream) mediaStreamBooleanPair.getFirst();

            if ((Boolean) mediaStreamBooleanPair.getSecond()) {
                return Observable.just(stream);
            }
            return Observable.empty();
        }).share();
        // A second filter over the same Pair events, feeding the removal stream below.
        Observable<Pair> removeStreamTupleObservable = signalSubject.ofType(Pair.class);


        this.removeStreamObservable = removeStreamTupleObservable.flatMap(mediaStreamBooleanPair -> {
            MediaStream stream = (MediaStream) mediaStreamBooleanPair.getFirst();

            // Example: onRemoveStream(s) emits Pair(s, false), which passes this check and is
            // emitted as s.
            if (!(Boolean) mediaStreamBooleanPair.getSecond()) {
                return Observable.just(stream);
            }
            return Observable.empty();
        }).share();

        Observable<DataChannel> dataChannelObservable = signalSubject.ofType(DataChannel.class);
        this.dataChannelObservable = dataChannelObservable.share();

        Observable<String> renegotiationObservable1 = signalSubject.ofType(String.class);
        // onRenegotiationNeeded is the only callback that sends a String; the text is dropped and
        // every one maps to Unit.INSTANCE.
        this.renegotiationObservable = renegotiationObservable1.map(o -> Unit.INSTANCE).share();
    }

    public RtcPeerObserver(boolean isEnabledLog) {
        Observable<?> observable;

        // The logger maps each subject event to a text line of the form "<id> onNext : <event>".
        if (isEnabledLog) {
            // instanceId is assigned below and only read when an event is logged
            RtcPeerObserver observer = this;
            observable = signalSubject.map(v -> {
                StringBuilder sb = new StringBuilder();
                // The field is read when an event arrives, so the value assigned at the end of the
                // constructor is the one shown.
                sb.append(observer.instanceId);
                sb.append(" onNext : ");
                sb.append(v);
                return sb.toString();
            });
        } else {
            observable = Observable.empty();
        }


        // Both branches assign observable, so disposable is never null; with logging off it is
        // subscribed to Observable.empty() rather than signalSubject.
        disposable = observable.subscribe(item -> LogDebugFunction.INSTANCE.invoke(item));
        this.instanceId = kotlin.random.Random.Default.nextInt();
    }

    /**
     * Callers subscribe here for connection state changes; nothing is replayed, so subscribe
     * before the connection starts reporting.
     */
    public final Observable<PeerConnection.IceConnectionState> getIceConnectionStateObservable() {
        return this.iceConnectionStateObservable;
    }

    public final Observable<IceCandidate> getIceCandidateObservable() {
        return this.iceCandidateObservable;
    }

    @Override
    public void onAddStream(MediaStream p0) {
        // TuplesKt.to builds the Kotlin Pair (stream, true) that the add-stream filter expects.
        signalSubject.onNext(TuplesKt.to(p0, true));

    }

    @Override
    public void onDataChannel(DataChannel p0) {
        signalSubject.onNext(p0);
    }

    @Override
    public void onIceCandidate(IceCandidate p0) {
        signalSubject.onNext(p0);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] p0) {
        signalSubject.onNext(p0);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState p0) {
        signalSubject.onNext(p0);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean p0) {
        // The boolean is boxed to Boolean here, which routes it to iceReceivingObservable.
        signalSubject.onNext(p0);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState p0) {
        signalSubject.onNext(p0);
    }

    @Override
    public void onRemoveStream(MediaStream p0) {
        // The false flag routes this stream to removeStreamObservable only.
        signalSubject.onNext(TuplesKt.to(p0, false));
    }

    @Override
    public void onRenegotiationNeeded() {
        // Only the String type matters here; the text is replaced by Unit.INSTANCE downstream.
        signalSubject.onNext("onRenegotiationNeeded");
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState p0) {
        signalSubject.onNext(p0);
    }
}
