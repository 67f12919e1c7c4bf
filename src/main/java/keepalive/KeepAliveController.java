/*
 * Drives periodic keep-alive sends over a signaling session from one reactive pipeline that is
 * built and connected in the constructor. Once enable fires the trigger, messages for this client
 * come from the session's channel: keep-alive start messages supply a send interval and set the
 * state active, and stop messages set it inactive. The enabled subject adds its own on and off
 * values to that state. The state is paired with the latest interval and switched into a timer
 * whose true ticks each send one keep-alive carrying the current client id. close pushes a
 * disabled value and disposes the connection held since construction.
 */
package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataKeepAlive;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import app.ar.PnsSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.observables.ConnectableObservable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import pns.room.PnsRoomChannel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Pair;
import kotlin.Unit;

public final class KeepAliveController {
    /**
     * getMqtt supplies the channel to listen on, and sendData carries each keep-alive message.
     */
    private final PnsSession signaling;
    /**
     * Called at each send, so a changed client id is picked up by the next keep-alive instead of
     * being fixed at construction.
     */
    private final Function0<String> clientIdProvider;

    /**
     * Starts at false, so until enable is called the merged state is false and only a single false
     * passes the timer stage.
     */
    private final BehaviorSubject<Boolean> enabledSubject;
    /**
     * Holds no value, so only emissions made after the pipeline is connected count, which the
     * constructor ensures.
     */
    private final PublishSubject<Unit> triggerSubject;
    private final ConnectableObservable<Boolean> activeStream;
    /**
     * Connection that keeps the whole pipeline running from construction on; disposing it drops
     * the timer and the channel subscription.
     */
    private final Disposable activeReplay;

    public KeepAliveController(
        PnsSession signaling,
        Function0<String> getClientId
    ) {
        Intrinsics.checkNotNullParameter(signaling, "signaling");
        Intrinsics.checkNotNullParameter(getClientId, "getClientId");
        this.signaling = signaling;
        this.clientIdProvider = getClientId;

        BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(enabled, "createDefault(false)");
        this.enabledSubject = enabled;

        PublishSubject<Unit> trigger = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(trigger, "create<Unit>()");
        this.triggerSubject = trigger;

        // Must come after both subjects are assigned, because keepAliveActive reads them while
        // building the chain; connect subscribes at once, so sends can start without any outside
        // subscriber.
        this.activeStream = keepAliveActive().replay(1);
        this.activeReplay = activeStream.connect();
    }

    private final Observable<PnsData<?>> observeMessages() {
        Observable trigger = triggerSubject;
        final class MqttGetter extends Lambda<PnsRoomChannel> implements Function1<Unit, PnsRoomChannel> {
            MqttGetter() {
                super(1);
            }

            @Override
            public final PnsRoomChannel invoke(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return KeepAliveController.this.signaling.getMqtt();
            }
        }

        Function1 mqttGetter = new MqttGetter();
        // Each trigger, meaning each enable call, asks the session for its current channel.
        Observable mqttRooms = trigger.map(value -> mapToSource(mqttGetter, value));
        // An enable call that returns an equal channel is dropped here, so the existing
        // subscription stays instead of restarting.
        Observable streams = mqttRooms.distinctUntilChanged();
        Function1 streamSelector = StreamSelector.INSTANCE;
        // switchMap drops the old channel's messages when a different channel arrives and listens
        // only to the newest one.
        Observable mine = streams.switchMap(value -> flattenStreams(streamSelector, value));
        Intrinsics.checkNotNullExpressionValue(mine, "private fun observeMqttM\u2026ap { it.subscribeMine() }");
        return mine;
    }

    private final Observable<Long> keepAliveIntervals(Observable<PnsData<?>> mine) {
        // Only messages that PnsDataFilter marks as keep-alive start pass; each is parsed with
        // Gson and reduced to its interval.
        Function1 startPredicate = new KeepAliveStartPredicate(PnsDataFilter.INSTANCE);
        Observable started = mine.filter(value -> passKeepAlive(startPredicate, value));
        Function1 keepAliveParser = KeepAliveParser.INSTANCE;
        Observable messages = started.map(value -> mapToKeepAliveMessage(keepAliveParser, value));
        Function1 intervalExtractor = IntervalExtractor.INSTANCE;
        Observable intervals = messages.map(value -> mapToInterval(intervalExtractor, value));
        Intrinsics.checkNotNullExpressionValue(intervals, "mine\n        .filter(Pns\u2026eInfo.interval.toLong() }");
        return intervals;
    }

    private final Observable<Boolean> keepAliveActive() {
        // share lets the start and stop branches use one channel subscription instead of
        // subscribing to the messages twice.
        Observable mine = observeMessages().share();
        Intrinsics.checkNotNullExpressionValue(mine, "mine");
        // start is shared as well, since both combineActive and the interval timer subscribe to
        // it.
        Observable start = keepAliveIntervals(mine).share();
        Function1 stopPredicate = new KeepAliveStopPredicate(PnsDataFilter.INSTANCE);
        Observable stop = mine.filter(value -> passStop(stopPredicate, value));
        BehaviorSubject<Boolean> enabled = enabledSubject;
        Intrinsics.checkNotNullExpressionValue(start, "start");
        Intrinsics.checkNotNullExpressionValue(stop, "stop");
        Observable includeStop = combineActive(enabled, start, stop);
        Observable active2 = deferActive(start, includeStop);

        final class KeepAliveSender extends Lambda implements Function1 {
            KeepAliveSender() {
                super(1);
            }

            public final void accept(Boolean isEnabled) {
                Intrinsics.checkNotNullExpressionValue(isEnabled, "it");
                // A false value sends nothing; each true, one per timer tick, sends one keep-alive
                // built for the client id read at that moment.
                if (isEnabled.booleanValue()) {
                    PnsDataFactory factory = PnsDataFactory.INSTANCE;
                    String clientId = KeepAliveController.this.clientIdProvider.invoke();
                    PnsData sendMessage = factory.sendToKeepAliveData(clientId);
                    KeepAliveController.this.signaling.sendData(sendMessage);
                }
            }

            @Override
            public Object invoke(Object value) {
                accept((Boolean) value);
                return Unit.INSTANCE;
            }
        }

        Function1 sender = new KeepAliveSender();
        Observable active = active2.doOnNext(value -> invokeSend(sender, value));
        Intrinsics.checkNotNullExpressionValue(active, "private fun sendKeepAliv\u2026a(getClientId())) }\n    }");
        return active;
    }

    private final Observable<Boolean> combineActive(
        Observable<Boolean> enabled,
        Observable<Long> start,
        Observable<PnsData<?>> stop
    ) {
        Function1 tickToTrue = TickToTrue.INSTANCE;
        Observable startTrue = start.map(value -> mapTickToTrue(tickToTrue, value));
        Function1 dataToFalse = DataToFalse.INSTANCE;
        Observable stopFalse = stop.map(value -> mapDataToFalse(dataToFalse, value));
        // merge passes values in arrival order, so whichever of enable, start or stop came last
        // decides the state; a start message sets it true even while enabled holds false. Example:
        // enabled true gives true, a later start gives true again and is dropped as a repeat, a
        // stop gives false.
        Observable merged = Observable.merge(enabled, startTrue, stopFalse);
        Observable active = merged.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(active, "merge(enabled, start.map\u2026  .distinctUntilChanged()");
        return active;
    }

    private final Observable<Boolean> deferActive(
        Observable<Long> start,
        Observable<Boolean> active
    ) {
        // defer builds a fresh timer chain for each subscription, so each one starts again from
        // the default interval.
        Observable deferred = Observable.defer(() -> intervalTimer(start, active));
        Intrinsics.checkNotNullExpressionValue(deferred, "defer {\n        Observab\u2026alse)\n            }\n    }");
        return deferred;
    }

    public final void start() {
        enable();
    }

    public final Completable close() {
        ConnectableObservable active = activeStream;
        final class SubscribeDisabler extends Lambda implements Function1 {
            SubscribeDisabler() {
                super(1);
            }

            public final void accept(Disposable disposable) {
                KeepAliveController.this.enabledSubject.onNext(Boolean.FALSE);
                // The closed stream waits for an active value that no longer comes, so the
                // connected pipeline is released here, once the disabled value has passed.
                KeepAliveController.this.activeReplay.dispose();
            }

            @Override
            public Object invoke(Object value) {
                accept((Disposable) value);
                return Unit.INSTANCE;
            }
        }

        Function1 disabler = new SubscribeDisabler();
        // The disabling side effect runs when the returned Completable is subscribed, not when
        // close is called; calling close without subscribing changes nothing.
        Observable subscribed = active.doOnSubscribe(value -> consume(disabler, value));
        Function1 activeIdentity = ActiveIdentity.INSTANCE;
        // The Completable completes after the first true value reaches it; false values pass
        // without ending it, and ignoreElements keeps only completion or error.
        Observable nextActive = subscribed.takeUntil((io.reactivex.rxjava3.functions.Predicate) value -> filterTrue(activeIdentity, value));
        Completable closed = nextActive.ignoreElements();
        Intrinsics.checkNotNullExpressionValue(closed, "fun close(): Completable\u2026        .ignoreElements()");
        return closed;
    }

    public final void enable() {
        // Trigger goes first so the channel subscription is in place before the true value starts
        // the timer; a repeated true is dropped by distinctUntilChanged.
        triggerSubject.onNext(Unit.INSTANCE);
        enabledSubject.onNext(Boolean.TRUE);
    }

    // static helpers
    private static final void consume(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Each helper applies a stored function and casts its result to the type the Rx operator
     * expects; a result of another type fails with ClassCastException.
     */
    private static final boolean filterTrue(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(value)).booleanValue();
    }

    private static final Pair zipPair(Function2 function, Object left, Object right) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Pair) function.invoke(left, right);
    }

    private static final ObservableSource applyStream(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ObservableSource) function.invoke(value);
    }

    private static final PnsRoomChannel mapToSource(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (PnsRoomChannel) function.invoke(value);
    }

    private static final ObservableSource flattenStreams(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ObservableSource) function.invoke(value);
    }

    private static final boolean passKeepAlive(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(value)).booleanValue();
    }

    private static final MessageDataKeepAlive mapToKeepAliveMessage(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (MessageDataKeepAlive) function.invoke(value);
    }

    private static final Long mapToInterval(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Long) function.invoke(value);
    }

    private static final boolean passStop(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(value)).booleanValue();
    }

    private static final void invokeSend(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final Boolean mapTickToTrue(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    private static final Boolean mapDataToFalse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    private static final ObservableSource intervalTimer(final Observable start, final Observable active) {
        Intrinsics.checkNotNullParameter(start, "$start");
        Intrinsics.checkNotNullParameter(active, "$active");
        // The interval stream starts with 4000 so a timer can run before any start message; each
        // start message's interval then replaces it, e.g. a start carrying 1000 turns a 4000 ms
        // cadence into 1000 ms.
        Observable timer = Observable.just(4000L).concatWith(start);
        Function2 pairConstructor = PairConstructor.INSTANCE;
        // combineLatest waits until both sides have a value; the timer side has 4000 at once and
        // active gets the enabled default, so a first pair (4000, false) appears right after
        // subscription.
        Observable paired = Observable.combineLatest(timer, active, (first, second) -> zipPair(pairConstructor, first, second));
        Function1 intervalSwitch = IntervalSwitch.INSTANCE;
        // switchMap disposes the running timer whenever a new pair arrives, so a new interval or
        // state restarts the count instead of stacking timers.
        return paired.switchMap(value -> applyStream(intervalSwitch, value));
    }
}
