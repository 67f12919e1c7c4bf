/*
 * Sends the AR side's replies and requests over a shared PnsSession, each message built by
 * PnsDataFactory and stamped with the client id fetched from the base class at send time. Replies
 * to viewer commands (touch, transform, create, delete, edit comment, start and stop AR) go
 * through sendToViewer, and those that answer a specific command echo its id, while the
 * delete-object and start-AR requests go through sendDirect. Two subscription methods turn start
 * and stop messages from the session's stream into calls of a caller-supplied function. The class
 * also exposes two BehaviorSubjects for other code to push and read, and checkCameraPermission
 * updates the ar value of the shared StatusData.
 */
package app.ar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.adapters.AppContextHolder;
import app.protocol.StatusData;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory;

import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

public final class ArResponseSender extends ArSignalingBase {
    /**
     * Shared with other code; within this class only checkCameraPermission reads or writes its ar
     * value.
     */
    private final StatusData statusData;
    /**
     * Seeded with true, so a new subscriber receives true at once until another value is pushed
     * through getDrawingMode; nothing in this class pushes to it.
     */
    private final BehaviorSubject<Boolean> drawingModeSubject;

    public ArResponseSender(@NotNull PnsSession signaling,
                            @NotNull Function0<String> functionGetClientId,
                            @NotNull StatusData statusData) {
        super(signaling, functionGetClientId);

        this.statusData = statusData;
        drawingModeSubject = BehaviorSubject.createDefault(true);
    }

    /**
     * Same reply as sendTouchObjectSuccess except that the third factory argument is 1 rather than
     * 0; no message is attached.
     */
    public final void sendTouchObjectSuccessWithSkip(final int cmdId) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseTouchObjectSuccess(
                        getClientId(),
                        cmdId,
                        1,
                        null
                )
        );
    }

    public final void sendTouchObjectSuccess(final int cmdId) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseTouchObjectSuccess(
                        getClientId(),
                        cmdId,
                        0,
                        null
                )
        );
    }

    public final void sendTouchObjectFail() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseTouchObjectFail(getClientId()));
    }

    /**
     * Passes null in the slot where the other touch success replies pass 0 or 1, and carries the
     * given message instead.
     */
    public final void sendTouchObjectSuccessWithMessage(final int cmdId,
                                                        @NotNull final String message) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseTouchObjectSuccess(
                        getClientId(),
                        cmdId,
                        null,
                        message
                )
        );
    }

    /**
     * Both messages go to the viewer together with the command id; sendError also routes through
     * here.
     */
    public final void sendTransformFail(final int cmdId,
                                        @NotNull final String displayMessage,
                                        @NotNull final String debugMessage) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseTransformFail(
                        getClientId(),
                        cmdId,
                        displayMessage,
                        debugMessage
                )
        );
    }

    public final void sendTransformSuccess(final int cmdId) {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseTransformSuccess(getClientId(), cmdId));
    }

    /**
     * Updates StatusData.ar from the camera permission and the caller's intent. A denied
     * permission always sets 3, whatever the current value. When granted, 0 becomes 1 only if
     * showDialog is true, 1 drops back to 0 only if showDialog is false, and every other
     * combination leaves ar unchanged. For example, a granted check with ar at 3 keeps 3, so a
     * value set while denied is not cleared by this method.
     */
    public final void checkCameraPermission(final boolean showDialog) {
        // Takes the application context from the global holder, so callers need not pass a
        // context.
        Context context = AppContextHolder.Companion.getInstance().getApplicationContext();
        int checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (checkSelfPermission == PackageManager.PERMISSION_DENIED) {
            statusData.setAr(3);
        } else if (this.statusData.getAr() == 0) {
            if (showDialog) {
                statusData.setAr(1);
            }
        } else if (statusData.getAr() == 1 && !showDialog) {
            statusData.setAr(0);
        }
    }

    /**
     * A request rather than a reply, so it goes through sendDirect instead of sendToViewer.
     */
    public final void sendDeleteObjectRequest(final int cmdId) {
        getSignaling().sendDirect(PnsDataFactory.INSTANCE.requestDeleteObjectForSelf(getClientId(), cmdId));
    }

    @NotNull
    public final BehaviorSubject<Boolean> getDrawingMode() {
        return drawingModeSubject;
    }

    /**
     * Filters the session's message stream with the shared start predicate, moves delivery to the
     * Android main thread and runs function once per matching message, ignoring its contents. The
     * subscription lasts until the returned Disposable is disposed, so the caller must keep and
     * dispose it.
     */
    @NotNull
    public final Disposable onBelteTraStart(@NotNull Function0<Unit> function) {
        ArResponseSender arResponseSender = this;

        Observable<PnsData<?>> filterDrawingStart = arResponseSender.getSignaling()
                .observeMessages()
                .filter(it -> BelteTraStartPredicate.INSTANCE.invoke(it))
                .observeOn(AndroidSchedulers.mainThread());

        return filterDrawingStart.subscribe(it -> new BelteTraStartCallback(function).invoke(it));
    }

    @NotNull
    public final Disposable onBelteTraStop(@NotNull Function0<Unit> function) {
        ArResponseSender arResponseSender = this;

        // Unlike onBelteTraStart, AndroidSchedulers.mainThread() is not applied here, so function
        // must not assume it runs on the main thread.
        Observable<PnsData<?>> filterDrawingStop = arResponseSender.getSignaling()
                .observeMessages()
                .filter(it -> BelteTraStopPredicate.INSTANCE.invoke(it));

        // A new callback wrapper is built for each matching message; it only calls function and
        // ignores the message.
        return filterDrawingStop.subscribe(it -> new BelteTraStopCallback(function).invoke(it));
    }

    /**
     * Like sendDeleteObjectRequest, this request goes through sendDirect.
     */
    public final void sendStartArRequest() {
        getSignaling().sendDirect(PnsDataFactory.INSTANCE.requestStartAr(getClientId()));
    }

    public final void sendCreateObjectFail(final int cmdId,
                                           @NotNull final String displayMessage,
                                           @NotNull final String debugMessage) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseCreateObjectFail(
                        getClientId(),
                        cmdId,
                        displayMessage,
                        debugMessage
                )
        );
    }

    public final void sendCreateObjectSuccess(final int cmdId) {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseCreateObjectSuccess(getClientId(), cmdId));
    }

    public final void sendDeleteObjectFail(final int cmdId,
                                           @NotNull final String displayMessage,
                                           @NotNull final String debugMessage) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseDeleteObjectFail(
                        getClientId(),
                        cmdId,
                        displayMessage,
                        debugMessage
                )
        );
    }

    public final void sendDeleteObjectSuccess(final int cmdId) {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseDeleteObjectSuccess(getClientId(), cmdId));
    }

    public final void sendEditCommentFail(final int cmdId,
                                          final String displayMessage,
                                          String debugMessage) {
        getSignaling().sendToViewer(
                PnsDataFactory.INSTANCE.responseEditCommentFail(getClientId(), cmdId, displayMessage, debugMessage)
        );
    }

    public final void sendEditCommentSuccess(final int cmdId) {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseEditCommentSuccess(getClientId(), cmdId));
    }

    /**
     * The four sendStartArCode methods differ only in the status code, 0 to 3, passed to
     * responseStartAr.
     */
    public final void sendStartArCode0() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseStartAr(getClientId(), 0));
    }

    public final void sendStartArCode3() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseStartAr(getClientId(), 3));
    }

    public final void sendStartArCode1() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseStartAr(getClientId(), 1));
    }

    public final void sendStartArCode2() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseStartAr(getClientId(), 2));
    }

    /** Whether the AR scene holds no object (null until the scene first reports). */
    private final BehaviorSubject<Boolean> emptySceneSubject = BehaviorSubject.create();

    /**
     * The subject has no initial value, so a subscriber receives nothing until the first value is
     * pushed; this class never pushes one itself.
     */
    @NotNull
    public final BehaviorSubject<Boolean> getEmptySceneSubject() {
        return emptySceneSubject;
    }

    public final void sendCancelCreateSuccess() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseCancelCreateSuccess(getClientId()));
    }

    /** An error of a transform command (ArMode 6). */
    public final void sendError(final int code,
                                @NotNull final String displayMessage,
                                @NotNull final String debugMessage) {
        // The code argument travels in the command-id slot of the transform failure reply.
        sendTransformFail(code, displayMessage, debugMessage);
    }

    public final void sendStopAr() {
        getSignaling().sendToViewer(PnsDataFactory.INSTANCE.responseStopAr(getClientId()));
    }
}
