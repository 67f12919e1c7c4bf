package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import gf.Function0;
import gf.Function1;

import od.Observable;

import oe.SubscribersKt;

import org.jetbrains.annotations.NotNull;

import rd.AndroidSchedulers;

import sd.Disposable;

import te.Unit;

/**
 * Listens for drawing-mode start and stop events on the signaling stream and sends the start
 * request. Both listeners apply AndroidSchedulers.mainThread().
 */
public final class DrawingModeController extends ArSignalingBase {

    public DrawingModeController(@NotNull PnsSession signaling, @NotNull Function0<String> functionGetClientId) {

        super(signaling, functionGetClientId);
    }

    @NotNull
    public final Disposable onDrawingModeStart(@NotNull Function0<Unit> function) {
        Observable<PnsData<?>> signalLayer = getSignaling()
                .getMqtt()
                .s();
        Function1<PnsData<?>, Boolean> isDrawingModeStart = new DrawingModeStartPredicate(PnsDataFilter.INSTANCE);
        Observable<PnsData<?>> filterDrawingModeStart = signalLayer
                .K(it -> isDrawingModeStart.invoke(it))
                .n0(AndroidSchedulers.mainThread());

        // With the two nulls and mask 3, subscribeBy keeps its default onError and onComplete, and
        // only onNext receives function. Stream errors are not handled here. The caller owns the
        // returned Disposable.
        return SubscribersKt.subscribeBy$default(
                filterDrawingModeStart,
                null,
                null,
                new DrawingModeStartCallback(function),
                3,
                null
        );
    }

    @NotNull
    public final Disposable onDrawingModeStop(@NotNull Function0<Unit> function) {
        Observable<PnsData<?>> signalLayer = getSignaling()
                .getMqtt()
                .s();

        Function1<PnsData<?>, Boolean> isDrawingModeStop = new DrawingModeStopPredicate(PnsDataFilter.INSTANCE);
        Observable<PnsData<?>> filterDrawingModeStop = signalLayer
                .K(it -> isDrawingModeStop.invoke(it))
                .n0(AndroidSchedulers.mainThread()
                );

        // Same subscription shape as onDrawingModeStart: only onNext is supplied, and the caller
        // must dispose the result.
        return SubscribersKt.subscribeBy$default(
                filterDrawingModeStop,
                null,
                null,
                new DrawingModeStopCallback(function),
                3,
                null
        );
    }

    /**
     * Uses sendData, not the sendToViewer or sendDirect paths the other senders use.
     */
    public final void sendStartDrawingMode() {
        getSignaling().sendData(
                PnsDataFactory.INSTANCE.startDrawingMode(getClientId())
        );
    }
}
