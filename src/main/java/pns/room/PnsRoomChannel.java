/*
 * Wraps a connected Paho MQTT client as the signaling channel for one room. The companion tries
 * each push server's SSL URI in order and keeps the first client that connects. The constructor
 * then derives the room, client and will topics, subscribes to them and installs a callback.
 * Incoming JSON on each topic is parsed and emitted into the matching subject of the shared
 * SessionState, which the subscribe methods expose as observables. Outgoing messages are
 * type-checked for their target and published with QoS 1, and a lost connection is reported on the
 * connection-lost subject and followed by a disconnect.
 */
package pns.room;

import app.adapters.ControlDump;
import app.ar.SessionState;
import app.ar.SslSocketHolder;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.google.gson.reflect.TypeToken;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataDebugUtil;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataWillMessage;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ServerInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;


import com.google.gson.Gson;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import kotlin.collections.CollectionsKt;

public final class PnsRoomChannel {
    private final MqttClient mqttClient;

    private final String roomId;
    private final String clientId;
    private final String rootPath;
    private final String serverUri;
    private final String clientTopic;
    private final SessionState signalingSubjectGroup;
    private final String roomTopic;
    private final String willTopic;

    /**
     * Uses a TypeToken for PnsData with a wildcard argument, so Gson fills the generic body
     * without a concrete payload class; a new Gson is built on every call.
     */
    private PnsData<?> parseData(String str) {
        Type type = new TypeToken<PnsData<?>>() {}.getType();
        return new Gson().fromJson(str, type);
    }

    /**
     * Registers one listener per topic; each decodes the payload as UTF-8, logs a debug form and
     * emits into one subject of signalingSubjectGroup. Any MqttException from subscribing reaches
     * the constructor's caller.
     */
    private void subscribeTopics() throws org.eclipse.paho.client.mqttv3.MqttException {
        // Room-wide messages go to the room subject without filtering.
        mqttClient.subscribe(roomTopic, (topic, message) -> {
            PnsData<?> data = parseData(new String(message.getPayload(), Charsets.UTF_8));
            Logger2.d("subjectRoom:\n" + PnsDataDebugUtil.INSTANCE.toDebugString(data, rootPath, roomId, clientId));
            signalingSubjectGroup.getRoomSubject().onNext(data);
        });
        // Messages addressed to this client are split: laser pointer updates go to their own
        // subject, every other message to the mine subject.
        mqttClient.subscribe(clientTopic, (topic, message) -> {
            PnsData<?> data = parseData(new String(message.getPayload(), Charsets.UTF_8));
            Logger2.d("subjectMine:\n" + PnsDataDebugUtil.INSTANCE.toDebugString(data, rootPath, roomId, clientId));
            (isLaserPointer(data) ? signalingSubjectGroup.getLaserPointerSubject() : signalingSubjectGroup.getMineSubject()).onNext(data);
        });
        // Will payloads are parsed into PnsDataWillMessage rather than PnsData.
        mqttClient.subscribe(willTopic, (topic, message) -> {
            PnsDataWillMessage dataWillMessage = new Gson().fromJson(new String(message.getPayload(), Charsets.UTF_8), PnsDataWillMessage.class);
            Logger2.d("subjectWill:\n" + PnsDataDebugUtil.INSTANCE.toDebugString(dataWillMessage, rootPath, roomId, clientId));
            signalingSubjectGroup.getWillSubject().onNext(dataWillMessage);
        });
    }

    // Laser pointer messages with id 2 go to their own subject so they can be throttled
    private boolean isLaserPointer(PnsData<?> data) {
        // Both conditions must hold; for example, a LaserPointer message with id 1 still goes to
        // the mine subject.
        return data.getCategory() == FeatureType.LaserPointer &&
                data.getMessageId() == 2;
    }

    /**
     * Apart from connectionLost, every callback method here only logs.
     */
    private MqttCallback createCallback() {
        return new MqttCallbackExtended() {
            @Override
            public void connectionLost(Throwable cause) {
                Logger2.i("MqttClient# connectionLost");

                // The cause is emitted before disconnecting, and a failed disconnect is only
                // logged, so subscribers of connectionLost() get the event either way.
                signalingSubjectGroup.getConnectionLostSubject().onNext(cause);
                try {
                    disconnect();
                } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                    Logger2.e(e);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                Logger2.i("MqttClient# messageArrived " + topic + " " + message);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Logger2.i("MqttClient# deliveryComplete");
            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Logger2.i("MqttClient# connectComplete");
            }
        };
    }

    /**
     * Serializes with ControlDump.toJson as UTF-8 and sends at QoS 1, at least once, so receivers
     * may see duplicates. MqttException is rethrown as IllegalStateException, so the public
     * publish methods declare no checked exception.
     */
    private void publish(String topic, PnsData<?> data) {
        MqttMessage message = new MqttMessage(ControlDump.toJson(data).getBytes(Charsets.UTF_8));
        message.setQos(1);
        try {
            mqttClient.publish(topic, message);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new IllegalStateException(e);
        }

        // Logged only after a successful publish; for example, topic "a/b/r1/c1" with rootPath
        // "a/b", roomId "r1" and clientId "c1" logs as "(path)/(room)/(client)".
        Logger2.d("publish to " +
                topic
                        .replace(rootPath, "(path)")
                        .replace(roomId, "(room)")
                        .replace(clientId, "(client)")
                + ":\n" +
                PnsDataDebugUtil.INSTANCE.toDebugString(data, rootPath, roomId, clientId)
        );
    }

    /**
     * Subscribes during construction, so the client passed in is expected to be connected already;
     * subscription failures propagate as MqttException.
     */
    public PnsRoomChannel(MqttClient mqttClient,
                          String topicPath,
                          String roomId,
                          String clientId,
                          ResponseRoomInformation.PnsAuth pnsAuth,
                          SessionState signalingSubjectGroup) throws org.eclipse.paho.client.mqttv3.MqttException {
        this.mqttClient = mqttClient;
        this.roomId = roomId;
        this.clientId = clientId;
        this.signalingSubjectGroup = signalingSubjectGroup;

        String currentServerURI = mqttClient.getServerURI();
        this.serverUri = currentServerURI;

        // Without pnsAuth, topicPath "rc/rooms" and roomId "r1" give room topic "rc/rooms/r1",
        // will topic "rc/willMessage/r1" and rootPath "rc/rooms". With pnsAuth prefix "p/r1", the
        // topics are "p/r1" and "p/r1/willMessage" and rootPath is "p"; a prefix not ending in
        // "/r1" is kept whole as rootPath.
        if (pnsAuth == null) {
            this.roomTopic = topicPath + "/" + roomId;
            this.willTopic = "rc/willMessage/" + roomId;
            this.rootPath = topicPath;
        } else {
            this.roomTopic = pnsAuth.getTopicPrefix();
            this.willTopic = pnsAuth.getTopicPrefix() + "/willMessage";
            this.rootPath = StringsKt.removeSuffix(pnsAuth.getTopicPrefix(), "/" + roomId);
        }

        // Nested under the room topic, for example "rc/rooms/r1/c1"; the room subscription has no
        // wildcard, so it does not also receive these messages.
        this.clientTopic = roomTopic + "/" + clientId;

        subscribeTopics();
        mqttClient.setCallback(createCallback());
    }

    public String getServerUri() {
        return serverUri;
    }

    /**
     * Only an Event whose category is not ArMode is refused; every other type passes. The target
     * topic has the same form as the client topic each channel subscribes to for itself.
     */
    public void publishToClient(String targetClientId, PnsData<?> publishEntity) {
        // Events may only be sent directly to a client in AR mode
        boolean ok = !(CollectionsKt.listOf(MessageType.Event).contains(publishEntity.getType())
                && publishEntity.getCategory() != FeatureType.ArMode);
        if (!ok) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        publish(roomTopic + "/" + targetClientId, publishEntity);
    }

    /**
     * Only Event messages pass; they go to the will topic this channel also subscribes to, so the
     * local will subject receives them as well.
     */
    public void publishWillEvent(PnsData<?> publishEntity) {
        boolean ok = CollectionsKt.listOf(MessageType.Event).contains(publishEntity.getType());
        if (!ok) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        publish(willTopic, publishEntity);
    }

    /**
     * Action, Response and Request are refused, and Event or any other type passes; since this
     * channel subscribes to the room topic, its own room subject also receives the message.
     */
    public void publishToRoom(PnsData<?> publishEntity) {
        boolean ok = !CollectionsKt.listOf(
                MessageType.Action,
                MessageType.Response,
                MessageType.Request)
                .contains(publishEntity.getType());
        if (!ok) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        publish(roomTopic, publishEntity);
    }

    /**
     * Also called from the callback when the connection is lost.
     */
    public void disconnect() throws org.eclipse.paho.client.mqttv3.MqttException {
        mqttClient.disconnect();
    }

    public Observable<Throwable> connectionLost() {
        return signalingSubjectGroup.getConnectionLostSubject();
    }

    public Observable<PnsData<?>> subscribeMine() {
        return signalingSubjectGroup.getMineSubject();
    }
    /**
     * Mine messages pass unthrottled, merged with laser pointer messages limited by throttleLatest
     * to one per 100 ms window; for example, five updates within 100 ms yield the first and the
     * last.
     */
    public Observable<PnsData<?>> subscribeMineThrottled() {
        return subscribeMine()
                .mergeWith(signalingSubjectGroup.getLaserPointerSubject().throttleLatest(100L, TimeUnit.MILLISECONDS));
    }
    public Observable<PnsData<?>> subscribeRoom() {
        return signalingSubjectGroup.getRoomSubject();
    }
    public Observable<PnsDataWillMessage> subscribeWill() {
        return signalingSubjectGroup.getWillSubject();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Subscription is lazy: each URI is tried in list order, a failed connect becomes empty so
         * the next is tried, and firstOrError stops at the first connected client or errors if
         * none connects or the list is empty.
         */
        public Single<PnsRoomChannel> create(List<ServerInfo> pushServers,
                                          String topicPath,
                                          String roomId,
                                          String clientId,
                                          ResponseRoomInformation.PnsAuth pnsAuth,
                                          int mode,
                                          SessionState signalingSubjectGroup) {
            // collectionSizeOrDefault only picks the initial capacity of the list.
            Collection<String> sslUris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pushServers, 10));
            for (ServerInfo serverInfo : pushServers) {
                sslUris.add(serverInfo.toSsl());
            }
            Single<MqttClient> connectedClientSource = Observable.fromIterable(sslUris)
                    .concatMapMaybe(ssl -> createClientSingle(ssl, roomId, clientId, pnsAuth, mode))
                    .firstOrError();

            // If construction throws, for example on subscribe, the client is disconnected and
            // closed before the error reaches the Single, so no open connection is left behind.
            return connectedClientSource.map(clinet -> {
                try {
                    return new PnsRoomChannel(
                            clinet,
                            topicPath,
                            roomId,
                            clientId,
                            pnsAuth,
                            signalingSubjectGroup);
                } catch (Exception e) {
                    closeQuietly(clinet);
                    throw e;
                }
            });
        }

        private Maybe<MqttClient> createClientSingle(String ssl,
                                            String roomId,
                                            String clientId,
                                            ResponseRoomInformation.PnsAuth pnsAuth,
                                            int mode) {
            // The blocking connect runs on subscription; its error is logged and turned into empty
            // so concatMapMaybe moves on to the next URI.
            return Maybe.fromCallable(() -> connectClient(ssl, clientId, roomId, pnsAuth, mode))
                    .doOnError(throwable -> Logger2.e(throwable))
                    .onErrorResumeWith(Maybe.empty());
        }

        /**
         * Each attempt builds a fresh client with in-memory persistence and clientId as the MQTT
         * client id; on any connect failure it is closed before the exception is rethrown.
         */
        private static MqttClient connectClient(String ssl, String clientId, String roomId, ResponseRoomInformation.PnsAuth pnsAuth, int mode) throws org.eclipse.paho.client.mqttv3.MqttException {
            MqttClient mqttClient = new MqttClient(ssl, clientId, new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            try {
                org.eclipse.paho.client.mqttv3.MqttConnectOptions mqttConnOpt = companion.createConnectOptions(roomId, clientId, pnsAuth, mode);
                mqttClient.connect(mqttConnOpt);
            } catch (Exception e) {
                closeQuietly(mqttClient);
                throw e;
            }
            return mqttClient;
        }

        /**
         * Disconnects only when connected, then closes; an MqttException is logged instead of
         * thrown, so cleanup never hides the original error.
         */
        private static void closeQuietly(MqttClient mqttClient) {
            try {
                if (mqttClient.isConnected()) {
                    mqttClient.disconnect();
                }
                mqttClient.close();
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                Logger2.e(e);
            }
        }

        /**
         * The random value goes into the user name, not the MQTT client id, so each attempt logs
         * in under a new name. A password is set only when pnsAuth supplies a token, and clean
         * session means no subscriptions survive a reconnect.
         */
        private org.eclipse.paho.client.mqttv3.MqttConnectOptions createConnectOptions(String roomId, String clientId, ResponseRoomInformation.PnsAuth pnsAuth, int mode) {
            org.eclipse.paho.client.mqttv3.MqttConnectOptions connOpt = new org.eclipse.paho.client.mqttv3.MqttConnectOptions();

            connOpt.setMqttVersion(3);
            String mqttClientId = "android-mpvp-" + kotlin.random.Random.Default.nextInt();
            Logger2.i(mqttClientId);
            connOpt.setUserName(mqttClientId);
            if (pnsAuth != null) {
                connOpt.setPassword(pnsAuth.getToken().toCharArray());
            }
            connOpt.setCleanSession(true);
            connOpt.setConnectionTimeout(10);
            connOpt.setKeepAliveInterval(12);

            connOpt.setSocketFactory(SslSocketHolder.INSTANCE.getSslContext().getSocketFactory());

            connOpt.setSSLHostnameVerifier((host, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session));

            // The broker publishes this will at QoS 1, not retained, if the client drops without a
            // clean disconnect. willPath is built the same way as willTopic in the constructor, so
            // other channels in the room receive it on their will subject.
            PnsDataWillMessage dataWillMessage = PnsDataFactory.INSTANCE.registerWillMessage(clientId, mode);
            byte[] msg = ControlDump.toJson(dataWillMessage).getBytes(Charsets.UTF_8);
            String willPath = pnsAuth == null
                    ? "rc/willMessage/" + roomId
                    : (pnsAuth.getTopicPrefix() + "/willMessage");
            connOpt.setWill(willPath, msg, 1, false);
            Logger2.d("setWiil to " + willPath + ":\n" +
                    PnsDataDebugUtil.INSTANCE.toDebugString(dataWillMessage,
                            "rc/willMessage/" + roomId,
                            roomId,
                            clientId));
            return connOpt;
        }
    }

    /**
     * Single shared instance; the static connectClient reaches createConnectOptions through it.
     */
    public static final Companion companion = new Companion();
}
