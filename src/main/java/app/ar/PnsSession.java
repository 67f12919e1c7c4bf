/*
 * Runs the host side of a room session over an MQTT-backed PnsRoomChannel. connect opens the
 * channel from REST room information and stores it; the send methods then publish PnsData to the
 * whole room or to the viewer, and the observe and subscribe methods pick message kinds out of the
 * merged incoming stream. setRoomInformation must come before anything that needs the client id,
 * connect must succeed before anything touches the channel, and a welcome must be handled before
 * messages go to the viewer; out of order, the uninitialized-property exception is thrown.
 * tokenIndex counts connections and is sent with will cancellation.
 */
package app.ar;

import logging.Logger2;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionIce;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataConnectionSdp;
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ServerInfo;

import app.protocol.MessageType;
import app.protocol.StatusData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import pns.room.PnsRoomChannel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import org.eclipse.paho.client.mqttv3.MqttException;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class PnsSession {
    /**
     * Passed to every channel that connect creates, and given a new connection-lost subject after
     * each successful connection.
     */
    private final SessionState sessionState = new SessionState();
    /**
     * Set only through setRoomInformation; it supplies the client id and push server list, and
     * reconnect connects with it.
     */
    private ResponseRoomInformation roomInformation;
    /**
     * Null until a connect succeeds and replaced by each later one; every reader throws while it
     * is null.
     */
    private PnsRoomChannel mqtt;
    /**
     * Taken from the welcome's client id; sendToViewer, and so sendData for non-event messages,
     * throws until it is set.
     */
    private String viewerId;
    /**
     * Null until a welcome is handled, and getJoinWelcome returns it as is, null included.
     */
    private MessageDataJoinWelcome joinWelcome;
    /**
     * Starts at -1 so the first connect sends 0, the next 1, and so on; nothing resets it.
     */
    private int tokenIndex = -1;

    // Asks the room to cancel the will left under the previous token index.
    private static final void sendCancelWill(PnsSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger2.i("send cancel tokenIndex:" + this$0.tokenIndex);
        PnsRoomChannel channel2 = this$0.mqtt;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the same guard appears at each read of mqtt or roomInformation.
        if (channel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel2 = null;
        }
        // tokenIndex is read inside the action, so the value sent is the one current when the
        // Completable runs, not when cancelPreviousWill was called.
        channel2.publishWillEvent(PnsDataFactory.INSTANCE.cancelPreviousWill(this$0.getClientId(), this$0.tokenIndex));
    }

    /**
     * This and the other static two-argument helpers adapt Function1 objects to Rx callbacks by
     * invoking them and casting the result.
     */
    private static final boolean passesVoiceChatReadyFilter(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (Boolean) tmp.invoke(p0);
    }

    private static final void consume(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        tmp.invoke(p0);
    }

    /**
     * Throws if setRoomInformation has not run yet.
     */
    private final String getClientId() {
        ResponseRoomInformation channel = this.roomInformation;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomInformation");
            channel = null;
        }
        return channel.getClientId();
    }

    // Id of the single push server whose SSL address is the one the channel is connected to.
    private final String findServerId() {
        ResponseRoomInformation channel2 = this.roomInformation;
        if (channel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomInformation");
            channel2 = null;
        }
        Iterator<ServerInfo> iterator = channel2.getPushServers().iterator();
        // Tracks whether a match was already seen so that exactly one server can match: a second
        // match throws IllegalArgumentException, and no match throws NoSuchElementException.
        boolean found = false;
        ServerInfo match = null;
        while (iterator.hasNext()) {
            ServerInfo it = iterator.next();
            String ssl = it.toSsl();
            // Re-read for each server, so it throws on the first server if connect has not run;
            // with an empty server list it is never read and the no-match exception is thrown
            // instead.
            PnsRoomChannel channel3 = this.mqtt;
            if (channel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mqtt");
                channel3 = null;
            }
            if (Intrinsics.areEqual(ssl, channel3.getServerUri())) {
                if (found) {
                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                }
                found = true;
                match = it;
            }
        }
        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return match.getId();
    }

    /**
     * First step of reconnect; its exceptions become a Completable error, which reconnect then
     * swallows.
     */
    private static final void disconnectAction(PnsSession this$0) throws MqttException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.disconnect();
    }

    private static final void sendScreenStartAction(PnsSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PnsData<?> data = PnsDataFactory.INSTANCE.screenStart(this$0.getClientId());
        this$0.sendData(data);
    }

    private static final void sendHostReadyAction(PnsSession this$0, StatusData statusData) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(statusData, "$statusData");
        PnsData<?> data = PnsDataFactory.INSTANCE.hostReady(this$0.getClientId(), statusData);
        this$0.sendData(data);
    }

    /**
     * Runs at subscription; the join carries this client's id, the id of the push server the
     * channel is on and the given server id, and any findServerId exception fails the Completable.
     */
    private static final void sendJoinAction(PnsSession this$0, String syrorioServerId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(syrorioServerId, "$syrorioServerId");
        PnsData<?> data = PnsDataFactory.INSTANCE.join(this$0.getClientId(), this$0.findServerId(), syrorioServerId);
        this$0.sendData(data);
    }

    /**
     * Broadcast branch of sendData, publishing to the room rather than to one client.
     */
    private final void publishToMqtt(PnsData<?> data) {
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        channel.publishToRoom(data);
    }

    /**
     * Same shape as sendJoinAction but builds a welcome message.
     */
    private static final void sendWelcomeAction(PnsSession this$0, String syroRioServerId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(syroRioServerId, "$syroRioServerId");
        PnsData<?> data = PnsDataFactory.INSTANCE.welcome(this$0.getClientId(), this$0.findServerId(), syroRioServerId);
        this$0.sendData(data);
    }

    private static final boolean passesConnectionSdpFilter(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (Boolean) tmp.invoke(p0);
    }

    private static final PnsData mapConnectionSdp(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (PnsData) tmp.invoke(p0);
    }

    private static final boolean passesConnectionIceFilter(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (Boolean) tmp.invoke(p0);
    }

    private static final PnsData mapConnectionIce(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (PnsData) tmp.invoke(p0);
    }

    /**
     * Built afresh for each subscription to subscribeReady, so it uses the channel current then.
     * It completes on the first message isReady accepts; if the stream ends without one,
     * firstElement is empty and the Completable still completes.
     */
    private static final CompletableSource createReadyStream(PnsSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Observable channel = messagesOf(this$0.getMqtt());
        ReadyFilter readyFilter = new ReadyFilter(PnsDataFilter.INSTANCE);
        Observable observable = channel.filter((Object p0) -> PnsSession.passesReadyFilter(readyFilter, p0));
        Maybe maybe = observable.firstElement();
        Completable completable = maybe.ignoreElement();
        Intrinsics.checkNotNull(completable);
        return completable;
    }

    private static final boolean passesReadyFilter(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (Boolean) tmp.invoke(p0);
    }

    /**
     * The mapped message is dropped by ignoreElement, so the mapper matters only when it fails: a
     * screen start that won't parse as MessageDataScreen errors the Completable.
     */
    private static final CompletableSource createScreenStartStream(PnsSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger2.d("### subscribe start screen");
        PnsRoomChannel channel = this$0.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        Observable channel2 = messagesOf(channel);
        ScreenStartFilter screenStartFilter = new ScreenStartFilter(PnsDataFilter.INSTANCE);
        Observable observable = channel2.filter((Object p0) -> PnsSession.passesScreenStartFilter(screenStartFilter, p0));
        ScreenStartMapper screenStartMapper = ScreenStartMapper.INSTANCE;
        Observable observable2 = observable.map((Object p0) -> PnsSession.mapScreenStart(screenStartMapper, p0));
        return observable2.firstElement().ignoreElement();
    }

    private static final boolean passesScreenStartFilter(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (Boolean) tmp.invoke(p0);
    }

    private static final PnsData mapScreenStart(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (PnsData) tmp.invoke(p0);
    }

    // Waits up to 10 seconds for the viewer's welcome and keeps it.
    private static final CompletableSource createWelcomeStream(PnsSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PnsRoomChannel channel = this$0.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        Observable channel2 = messagesOf(channel);
        WelcomeFilter welcomeFilter = new WelcomeFilter(PnsDataFilter.INSTANCE);
        Observable observable = channel2.filter((Object p0) -> PnsSession.passesWelcomeFilter(welcomeFilter, p0));
        // The timeout sits after the filter, so only matching welcomes count: other traffic
        // doesn't reset the ten seconds, and if none arrives in time a TimeoutException is raised.
        Observable observable2 = observable.timeout(10L, TimeUnit.SECONDS);
        JoinWelcomeMapper joinWelcomeMapper = JoinWelcomeMapper.INSTANCE;
        Observable observable3 = observable2.map((Object p0) -> PnsSession.mapWelcome(joinWelcomeMapper, p0));
        Maybe maybe = observable3.firstElement();
        WelcomeTimeoutFallback welcomeTimeoutFallback = WelcomeTimeoutFallback.INSTANCE;
        // The fallback only swaps a TimeoutException for an RcException; the Maybe still errors,
        // so a missing welcome fails the Completable.
        Maybe maybe2 = maybe.onErrorResumeNext((Object p0) -> PnsSession.mapWelcomeFallback(welcomeTimeoutFallback, p0));
        JoinWelcomeHandler joinWelcomeHandler = new JoinWelcomeHandler(this$0);
        // The handler runs only when a welcome arrives; if the stream completes empty, the
        // Completable completes with viewerId and joinWelcome left unset.
        return maybe2.doOnSuccess((Object p0) -> PnsSession.handleWelcome(joinWelcomeHandler, p0)).ignoreElement();
    }

    private static final boolean passesWelcomeFilter(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (Boolean) tmp.invoke(p0);
    }

    private static final PnsData mapWelcome(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (PnsData) tmp.invoke(p0);
    }

    private static final MaybeSource mapWelcomeFallback(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        return (MaybeSource) tmp.invoke(p0);
    }

    private static final void handleWelcome(Function1 tmp, Object p0) {
        Intrinsics.checkNotNullParameter(tmp, "$tmp0");
        tmp.invoke(p0);
    }

    /**
     * tokenIndex is incremented as an argument when connect is called, not when the result is
     * subscribed, so two unsubscribed calls still advance it by two. The room information is read
     * but not stored; getClientId and reconnect rely on setRoomInformation. mqtt changes only when
     * a channel is delivered, so a failed connect leaves the previous channel in place.
     */
    public final Completable connect(ResponseRoomInformation response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Single<PnsRoomChannel> maybe = PnsRoomChannel.companion.create(response.getPushServers(), response.getTopicPath(), response.getRoomId(), response.getClientId(), response.getPnsAuth(), ++this.tokenIndex, this.sessionState);
        // Keeps the connected channel and gives the session state a fresh error subject.
        final class MqttConnected extends Lambda implements Function1 {
            MqttConnected() {
                super(1);
            }

            public final void accept(PnsRoomChannel mqttWrapper) {
                PnsSession pnsSession = PnsSession.this;
                Intrinsics.checkNotNullExpressionValue(mqttWrapper, "mqttWrapper");
                PnsSession.setMqtt(pnsSession, mqttWrapper);
                SessionState sessionState = PnsSession.getSessionState(PnsSession.this);
                PublishSubject<Throwable> subject = PublishSubject.create();
                Intrinsics.checkNotNullExpressionValue(subject, "create()");
                sessionState.setConnectionLostSubject(subject);
            }

            @Override
            public Object invoke(Object p1) {
                accept((PnsRoomChannel) p1);
                return Unit.INSTANCE;
            }
        }

        final Function1 mqttConnected = new MqttConnected();
        final Single<PnsRoomChannel> connected = maybe.doOnSuccess(p0 -> PnsSession.consume(mqttConnected, p0));
        return connected.ignoreElement();
    }

    /**
     * Throws until a connect has succeeded.
     */
    public final PnsRoomChannel getMqtt() {
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        return channel;
    }


    /**
     * Throws until JoinWelcomeHandler has recorded a viewer.
     */
    public final String getViewerId() {
        String id2 = this.viewerId;
        if (id2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewerId");
            id2 = null;
        }
        return id2;
    }

    public final MessageDataJoinWelcome getJoinWelcome() {
        return this.joinWelcome;
    }

    public final void sendPauseVoiceChat() {
        PnsData<?> data = PnsDataFactory.INSTANCE.pauseVoiceChat(this.getClientId());
        this.sendData(data);
    }

    /**
     * Disconnecting first with errors ignored means a broken or never-connected channel doesn't
     * stop the reconnect; the new channel replaces mqtt only once connect succeeds.
     */
    public final Completable reconnect() {
        Completable completable = Completable.fromAction(() -> disconnectAction(this));

        Completable completable2 = completable.onErrorComplete();
        // roomInformation is read and connect is called now, not on subscription, so this throws
        // at once without room information and bumps tokenIndex even if the result is never
        // subscribed.
        ResponseRoomInformation channel = this.roomInformation;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomInformation");
            channel = null;
        }
        return completable2.andThen(connect(channel));
    }

    public final void sendResumeVoiceChat() {
        PnsData<?> data = PnsDataFactory.INSTANCE.resumeVoiceChat(this.getClientId());
        this.sendData(data);
    }

    // Event messages go to the whole room, all others only to the viewer.
    public final void sendData(PnsData<?> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only MessageType.Event is broadcast; any other type, null included, goes to sendToViewer
        // and so needs the viewer id.
        boolean mqtt = CollectionsKt.listOf(MessageType.Event).contains(data.getType());
        if (mqtt) {
            this.publishToMqtt(data);
        } else {
            this.sendToViewer(data);
        }
    }

    /**
     * Nothing is built or sent until subscription, and each subscription sends another screen
     * start; the other Async senders behave the same way.
     */
    public final Completable sendScreenStartAsync() {
        Completable completable = Completable.fromAction(() -> sendScreenStartAction(this));
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction {\n        sen\u2026eenStart(clientId))\n    }");
        return completable;
    }

    public final Completable sendHostReadyAsync(StatusData statusData) {
        Intrinsics.checkNotNullParameter(statusData, "statusData");
        Completable completable = Completable.fromAction(() -> sendHostReadyAction(this, statusData));
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction {\n        sen\u2026entId, statusData))\n    }");
        return completable;
    }

    /**
     * The server id is captured now; findServerId runs only on subscription.
     */
    public final Completable sendJoinAsync(String syrorioServerId) {
        Intrinsics.checkNotNullParameter(syrorioServerId, "syrorioServerId");
        Completable completable = Completable.fromAction(() -> sendJoinAction(this, syrorioServerId));
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction {\n        sen\u2026(), syrorioServerId))\n    }");
        return completable;
    }

    public final void sendLeave() {
        PnsData<?> data = PnsDataFactory.INSTANCE.leave(this.getClientId());
        this.sendData(data);
    }

    public final void sendPause() {
        PnsData<?> data = PnsDataFactory.INSTANCE.pause(this.getClientId());
        this.sendData(data);
    }

    public final void sendResume() {
        PnsData<?> data = PnsDataFactory.INSTANCE.resume(this.getClientId());
        this.sendData(data);
    }

    /**
     * Addressed to this client's own id, not the viewer, and not routed by message type the way
     * sendData is.
     */
    public final void sendDirect(PnsData<?> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        channel.publishToClient(this.getClientId(), data);
    }

    /**
     * Needs both a connected channel and a viewer id; if either is missing it throws before
     * anything is published.
     */
    public final void sendToViewer(PnsData<?> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        PnsRoomChannel channel = this.mqtt;
        String str = null;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        String str2 = this.viewerId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewerId");
        } else {
            str = str2;
        }
        channel.publishToClient(str, data);
    }

    /**
     * The value goes to the factory unchanged, and the message is routed by its type through
     * sendData.
     */
    public final void sendErrorDuringVoiceChat(int value) {
        sendData(PnsDataFactory.INSTANCE.errorDuringVoiceChat(getClientId(), value));
    }

    public final Completable sendWelcomeAsync(String syroRioServerId) {
        Intrinsics.checkNotNullParameter(syroRioServerId, "syroRioServerId");
        Completable completable = Completable.fromAction(() -> sendWelcomeAction(this, syroRioServerId));
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction {\n        sen\u2026        )\n        )\n    }");
        return completable;
    }

    /**
     * Only stores the information and connects nothing; a later reconnect uses whatever was set
     * last.
     */
    public final void setRoomInformation(ResponseRoomInformation roomInformation) {
        Intrinsics.checkNotNullParameter(roomInformation, "roomInformation");
        this.roomInformation = roomInformation;
    }

    public final void setJoinWelcome(MessageDataJoinWelcome joinWelcome) {
        this.joinWelcome = joinWelcome;
    }

    /**
     * Leaves mqtt pointing at the disconnected channel, so getters keep returning it until the
     * next connect.
     */
    public final void disconnect() throws MqttException {
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        channel.disconnect();
    }

    /**
     * Emits each SDP message from the room or from this client's own topic, typed by
     * ConnectionSdpMapper; one that fails to map ends the stream with an error.
     */
    public final Observable<PnsData<MessageDataConnectionSdp>> observeConnectionSdp() {
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        Observable messages = messagesOf(channel);
        PnsDataFilter pnsDataFilter = PnsDataFilter.INSTANCE;
        ConnectionSdpFilter connectionSdpFilter = new ConnectionSdpFilter(pnsDataFilter);
        Observable filtered = messages.filter((Object channel2) -> PnsSession.passesConnectionSdpFilter(connectionSdpFilter, channel2));
        ConnectionSdpMapper connectionSdpMapper = ConnectionSdpMapper.INSTANCE;
        return filtered.map((Object channel2) -> PnsSession.mapConnectionSdp(connectionSdpMapper, channel2));
    }

    /**
     * Bound to the channel current at call time, like observeConnectionSdp.
     */
    // Room broadcasts and messages addressed to this client, as one stream.
    private static Observable<PnsData<?>> messagesOf(PnsRoomChannel channel) {
        // mergeWith completes only when both sources have completed, and errors as soon as either
        // errors.
        return channel.subscribeRoom().mergeWith(channel.subscribeMineThrottled());
    }

    public final Observable<PnsData<?>> observeMessages() {
        return messagesOf(getMqtt());
    }

    /**
     * Reads the channel now, so subscribers stay on this channel's connection-lost stream after a
     * reconnect.
     */
    public final Observable<Throwable> observeErrors() {
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        return channel.connectionLost();
    }

    /**
     * ICE counterpart of observeConnectionSdp, with the same mapping-error behaviour.
     */
    public final Observable<PnsData<MessageDataConnectionIce>> observeConnectionIce() {
        PnsRoomChannel channel = this.mqtt;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mqtt");
            channel = null;
        }
        Observable messages = messagesOf(channel);
        PnsDataFilter pnsDataFilter = PnsDataFilter.INSTANCE;
        ConnectionIceFilter connectionIceFilter = new ConnectionIceFilter(pnsDataFilter);
        Observable filtered = messages.filter((Object channel2) -> PnsSession.passesConnectionIceFilter(connectionIceFilter, channel2));
        ConnectionIceMapper connectionIceMapper = ConnectionIceMapper.INSTANCE;
        return filtered.map((Object channel2) -> PnsSession.mapConnectionIce(connectionIceMapper, channel2));
    }

    /**
     * defer looks up the channel at subscription, so subscribing after a reconnect watches the new
     * channel.
     */
    public final Completable subscribeReady() {
        Completable completable = Completable.defer(() -> createReadyStream(this));
        Intrinsics.checkNotNullExpressionValue(completable, "defer {\n        getPnsMe\u2026 .ignoreElement()!!\n    }");
        return completable;
    }

    /**
     * Deferred like subscribeReady; the debug line is logged on each subscription.
     */
    public final Completable subscribeScreenStart() {
        Completable completable = Completable.defer(() -> createScreenStartStream(this));
        Intrinsics.checkNotNullExpressionValue(completable, "defer {\n        Logger2.d(\"\u2026r().ignoreElement()\n    }");
        return completable;
    }

    /**
     * Deferred like subscribeReady; each subscription starts its own ten-second wait.
     */
    public final Completable subscribeWelcome() {
        Completable completable = Completable.defer(() -> createWelcomeStream(this));
        Intrinsics.checkNotNullExpressionValue(completable, "defer {\n        mqtt\n   \u2026   .ignoreElement()\n    }");
        return completable;
    }

    /**
     * Deferred, so each subscription sends one cancellation carrying the current tokenIndex.
     */
    public final Completable cancelPreviousWill() {
        Completable completable = Completable.fromAction(() -> sendCancelWill(this));
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction {\n        RLo\u2026entId, tokenIndex))\n    }");
        return completable;
    }

    /**
     * Unlike the subscribe methods, the channel is read now, so this throws at once if not
     * connected and stays on that channel. It completes on the first message isVoiceChatReady
     * accepts, or when the stream ends without one.
     */
    public final Completable observeVoiceChatReady() {
        Observable source = messagesOf(getMqtt());
        VoiceChatReadyFilter voiceChatReadyFilter = new VoiceChatReadyFilter(PnsDataFilter.INSTANCE);
        Observable observable = source.filter((Object p0) -> PnsSession.passesVoiceChatReadyFilter(voiceChatReadyFilter, p0));
        Maybe maybe = observable.firstElement();
        Completable completable = maybe.ignoreElement();
        Intrinsics.checkNotNull(completable);
        return completable;
    }

    /**
     * These static setters and the getter let JoinWelcomeHandler and connect's callback reach
     * private state.
     */
    public static final void setViewerId(PnsSession pnsSession, String string) {
        pnsSession.viewerId = string;
    }

    public static final void setMqtt(PnsSession pnsSession, PnsRoomChannel pnsRoomChannel) {
        pnsSession.mqtt = pnsRoomChannel;
    }

    public static final SessionState getSessionState(PnsSession pnsSession) {
        return pnsSession.sessionState;
    }
}
