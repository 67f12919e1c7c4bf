/*
 * Lets callers listen for drawing-mode start and stop messages on the shared session and send a
 * start-drawing-mode message. Each listener method filters observeMessages with a predicate bound
 * to PnsDataFilter.INSTANCE, moves delivery to the Android main thread, and runs the given
 * function once per matching message, ignoring its contents. The returned Disposable is the only
 * handle on that subscription and must be disposed by the caller to stop it. The start message
 * goes out through sendData rather than sendToViewer or sendDirect.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;


import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

public final class DrawingModeController extends ArSignalingBase {

    public DrawingModeController(@NotNull PnsSession signaling, @NotNull Function0<String> functionGetClientId) {

        super(signaling, functionGetClientId);
    }

    @NotNull
    public final Disposable onDrawingModeStart(@NotNull Function0<Unit> function) {
        Observable<PnsData<?>> signalLayer = getSignaling()
                .observeMessages();
        // The predicate is built once per subscription and reused for every message on that
        // stream.
        DrawingModeStartPredicate isDrawingModeStart = new DrawingModeStartPredicate(PnsDataFilter.INSTANCE);
        Observable<PnsData<?>> filterDrawingModeStart = signalLayer
                .filter(it -> isDrawingModeStart.invoke(it))
                .observeOn(AndroidSchedulers.mainThread());

        // A fresh callback wrapper is created per matching message; it calls function with no
        // arguments.
        return filterDrawingModeStart.subscribe(it -> new DrawingModeStartCallback(function).invoke(it));
    }

    @NotNull
    public final Disposable onDrawingModeStop(@NotNull Function0<Unit> function) {
        Observable<PnsData<?>> signalLayer = getSignaling()
                .observeMessages();

        // Same shape as onDrawingModeStart, with the stop check in place of the start check.
        DrawingModeStopPredicate isDrawingModeStop = new DrawingModeStopPredicate(PnsDataFilter.INSTANCE);
        Observable<PnsData<?>> filterDrawingModeStop = signalLayer
                .filter(it -> isDrawingModeStop.invoke(it))
                .observeOn(AndroidSchedulers.mainThread()
                );

        return filterDrawingModeStop.subscribe(it -> new DrawingModeStopCallback(function).invoke(it));
    }

    public final void sendStartDrawingMode() {
        // Uses sendData, unlike the AR replies and requests, which use sendToViewer or sendDirect.
        getSignaling().sendData(
                PnsDataFactory.INSTANCE.startDrawingMode(getClientId())
        );
    }
}
