/*
 * Bridges the camera screen to the shared SupportSession singleton. The constructor takes the
 * session's camera, readiness and tracking flows and its drawing controller. It then subscribes to
 * session callbacks and turns them into ArEvent values, drawing-flag posts, guide tips and
 * orientation toggles, adding each returned Disposable to the base class's collection. Screen
 * actions go the other way: orientation is an integer toggled between 0 and 1, and it picks which
 * camera-config and orientation calls reach the session, along with the optional flag set through
 * setFlag. Guide tips run through ArViewModelContract's helper, which works on the countdown,
 * message, tip and disposable fields.
 */
package app.arcamera;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.selvotix.ArEngine;

import app.adapters.MainThread;
import app.adapters.SingleEventLiveData;
import app.adapters.SystemFeatures;

import camera.CameraState;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.protocol.CameraNavigation;


import app.ar.DrawingModeController;
import app.ar.SupportSession;

import app.viewmodel.BaseViewModel;

public final class ArViewModel extends BaseViewModel implements ArViewModelContract {
    /**
     * Pending auto-hide timer of the current guide tip. ArViewModelContract.ContractHelper
     * disposes it before starting a new one and sets it to null once the tip hides.
     */
    private Disposable disposable;
    /**
     * Holds the icon resource of the shown guide direction, not a number of seconds; it is null
     * until a guide arrives.
     */
    private final MutableLiveData<Integer> countdown;
    private final MutableLiveData<String> message;
    private final MutableLiveData<Boolean> tipVisible;
    private final Context context;
    /**
     * 0 selects the primary orientation and the front-camera config; any other value, including
     * the initial null, selects the secondary one.
     */
    private MutableLiveData<Integer> orientation;
    private final MutableLiveData<Boolean> drawing;
    private final DrawingModeController drawingController;
    /**
     * Like cameraState and cameraReadyState, this is the session's own flow, read once in the
     * constructor, so values the session sets show up here directly.
     */
    private final MutableStateFlow<Boolean> trackingState;
    private final SingleEventLiveData cameraStopEvents;
    private final SingleEventLiveData<ArEvent> events;
    private final SingleEventLiveData guideEvents;
    private final MutableStateFlow<Boolean> cameraState;
    private final MutableStateFlow<Boolean> cameraReadyState;
    /**
     * Optional setting passed as-is to every orientation and camera-config call on the session; it
     * is null until setFlag is called.
     */
    private Boolean flag;

    /**
     * Looks the singleton up on each call instead of caching it in a field.
     */
    private final SupportSession supportSession() {
        return SupportSession.Companion.getInstance();
    }

    public void showGuide(Context context, CameraNavigation direction) {
        ArViewModelContract.ContractHelper.showDirection(this, context, direction);
    }

    /**
     * Clears the pending camera-stop events by handing that work to MainThread.runOnMainThread
     * rather than doing it inline.
     */
    public final void notifyPermissionRequest() {
        final class GuideDismissAction extends Lambda implements Function0 {
            GuideDismissAction() {
                super(0);
            }

            public final void action() {
                ArViewModel.this.getCameraStopEvents().clear();
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        GuideDismissAction action = new GuideDismissAction();
        MainThread.runOnMainThread(action);
    }

    /**
     * Marks drawing locally with postValue, which is usable off the main thread, before asking the
     * controller to start. The controller's start callback then posts true again and emits
     * DrawStart.
     */
    public final void startDrawing() {
        drawing.postValue(true);
        drawingController.sendStartDrawingMode();
    }

    /**
     * Flips the orientation: 0 becomes 1, and anything else, including null, becomes 0. setValue
     * requires the main thread. Only the stored value changes; the session learns of it through
     * updateCameraOrientation or applyConfig.
     */
    public final void toggleOrientation() {
        MutableLiveData<Integer> current = this.orientation;
        Integer value = current.getValue();
        boolean allowHorizontal = value != null && value.intValue() == 0;
        current.setValue((allowHorizontal?1:0));
    }

    /**
     * Asks the session to toggle its camera mode; no state in this class is reset.
     */
    public final void stopSession() {
        supportSession().toggleCameraMode();
    }

    /**
     * Enabling takes one of two routes. When ArEngine reports support for this context, only the
     * camera-stop events are cleared through notifyPermissionRequest and camera control is left
     * untouched. Otherwise camera control is enabled directly. Disabling always turns camera
     * control off.
     */
    public final void onCameraToggle(boolean isEnabled) {
        if (isEnabled) {
            ArEngine.Companion arEngineCompanion = ArEngine.Companion;
            Context appContext = this.context;
            boolean supported = arEngineCompanion.isSupported(appContext);
            if (supported) {
                this.notifyPermissionRequest();
            } else {
                supportSession().getCameraControl().enable();
            }
        } else {
            supportSession().getCameraControl().disable();
        }

    }

    /**
     * Uses the same 0 test as applyConfig: orientation 0 calls applyPrimaryOrientation, while 1 or
     * the initial null calls applySecondaryOrientation, each with the current flag.
     */
    public final void updateCameraOrientation() {
        Integer current = this.orientation.getValue();
        int isDefaultOrientation = 0;
        if (current != null && current.intValue() == 0) {
            isDefaultOrientation = 1;
        }

        if (isDefaultOrientation != 0) {
            supportSession().applyPrimaryOrientation(this.flag);
        } else {
            supportSession().applySecondaryOrientation(this.flag);
        }
    }

    @Override
    public MutableLiveData<Integer> getCountdown() {
        return countdown;
    }

    @Override
    public MutableLiveData<String> getMessage() {
        return message;
    }

    @Override
    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public MutableLiveData<Boolean> getTipVisible() {
        return tipVisible;
    }

    /**
     * Builds the camera config from device features and orientation. With orientation 0 and a
     * front camera it passes (true, false); with orientation 1 or null and a camera it passes
     * (false, true); without the matching hardware both come out false. The two booleans are never
     * both true.
     */
    public final void applyConfig() {
        Context appContext = this.context;
        // Kotlin null check: throws if the application context is null.
        Intrinsics.checkNotNullExpressionValue(appContext, "context");
        SystemFeatures features = new SystemFeatures(appContext);
        Integer current = this.orientation.getValue();
        int isDefaultOrientation = 0;
        if (current != null && current.intValue() == 0) {
            isDefaultOrientation = 1;
        }

        boolean useFrontCamera = features.hasFrontCamera() && isDefaultOrientation != 0;
        boolean useCamera;
        if (!features.hasCamera() || isDefaultOrientation != 0) {
            useCamera = false;
        } else {
            useCamera = true;
        }

        this.supportSession().applyCameraConfig(useFrontCamera, useCamera, this.flag);
    }

    /**
     * Clears the process-wide CAMERA flag in CameraState. The enable and disable methods here
     * touch only that constant, never CAMERA_READY.
     */
    public final void disableCameraFlag() {
        CameraState.Companion.disableCamera();
    }

    public final void enableCameraFlag() {
        CameraState.Companion.enableCamera();
    }

    public final SingleEventLiveData getCameraStopEvents() {
        return this.cameraStopEvents;
    }

    public final SingleEventLiveData<ArEvent> getEvents() {
        return this.events;
    }

    public final MutableLiveData<Integer> getOrientation() {
        return this.orientation;
    }

    public final Context getContext() {
        return this.context;
    }

    public final MutableLiveData<Boolean> getDrawing() {
        return this.drawing;
    }

    public final MutableStateFlow<Boolean> getTrackingState() {
        return this.trackingState;
    }

    public final SingleEventLiveData getGuideEvents() {
        return this.guideEvents;
    }

    public final MutableStateFlow<Boolean> getCameraState() {
        return this.cameraState;
    }

    public final MutableStateFlow<Boolean> getCameraReadyState() {
        return this.cameraReadyState;
    }

    public final void setFlag(Boolean flag) {
        this.flag = flag;
    }

    // ---- the names the camera screen calls these by ----

    public final void initialize() {
        // initialize and release form a pair: initialize sets CameraState.CAMERA enabled and
        // release clears it.
        enableCameraFlag();
    }

    public final void release() {
        disableCameraFlag();
    }

    public final void updateState() {
        updateCameraOrientation();
    }

    public final void startDrawMode() {
        startDrawing();
    }

    public final void switchCamera() {
        // Only flips the stored orientation value; no camera call is made here.
        toggleOrientation();
    }

    /** AR support goes into the host status (StatusData.ar) as the camera permission allows. */
    public final void setArSupported(boolean supported) {
        supportSession().getResponseSender().checkCameraPermission(supported);
    }

    /** True while the session is paused: the mic toggle is then disabled. */
    public final MutableStateFlow<Boolean> getMicPausedState() {
        return supportSession().startEnabled();
    }

    public final MutableStateFlow<Boolean> getMicEnabledState() {
        return supportSession().getMicState();
    }

    /**
     * Starting values: drawing and tip are false, countdown is null, message is empty and
     * orientation is unset.
     */
    public ArViewModel(Application application) {
        super(application);
        // Keeps the application context rather than a screen's context, so the view model can hold
        // it across screens.
        this.context = application.getApplicationContext();
        this.orientation = new MutableLiveData<>();
        this.drawing = new MutableLiveData<>(Boolean.FALSE);
        this.events = new SingleEventLiveData<>();
        this.cameraReadyState = this.supportSession().getCameraReadyState();
        this.cameraState = this.supportSession().getCameraState();
        this.trackingState = this.supportSession().getTrackingState();
        this.tipVisible = new MutableLiveData<>(Boolean.FALSE);
        this.countdown = new MutableLiveData<>(null);
        this.message = new MutableLiveData<>("");
        this.guideEvents = new SingleEventLiveData<>();
        this.cameraStopEvents = new SingleEventLiveData<>();
        // The controller must be read before the subscriptions below, because the first two
        // register on it.
        this.drawingController = this.supportSession().getDrawingController();

        final class DrawStartAction extends Lambda implements Function0 {
            DrawStartAction() {
                super(0);
            }

            public final void action() {
                ArViewModel.this.getDrawing().postValue(Boolean.TRUE);
                ArViewModel.this.getEvents().setValue(ArEvent.DrawStart);
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        // The drawing start and stop callbacks post the drawing flag and then emit DrawStart or
        // DrawStop.
        getDisposables().add(drawingController.onDrawingModeStart(new DrawStartAction()));

        final class DrawStopAction extends Lambda implements Function0 {
            DrawStopAction() {
                super(0);
            }

            public final void action() {
                ArViewModel.this.getDrawing().postValue(Boolean.FALSE);
                ArViewModel.this.getEvents().setValue(ArEvent.DrawStop);
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(drawingController.onDrawingModeStop(new DrawStopAction()));

        final class CameraPauseAction extends Lambda implements Function0 {
            CameraPauseAction() {
                super(0);
            }

            public final void action() {
                ArViewModel.this.getEvents().setValue(ArEvent.CameraPause);
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(supportSession().doOnCameraPause(new CameraPauseAction()));

        final class CameraStartAction extends Lambda implements Function0 {
            CameraStartAction() {
                super(0);
            }

            public final void action() {
                ArViewModel.this.getEvents().setValue(ArEvent.CameraStart);
                // After announcing the start, the stored orientation is reapplied to the session,
                // so a restarted camera picks up the last toggled value.
                ArViewModel.this.updateCameraOrientation();
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(supportSession().doOnCameraStart(new CameraStartAction()));

        final class GuideAction extends Lambda implements Function1 {
            GuideAction() {
                super(1);
            }

            public final void action(CameraNavigation direction) {
                ArViewModel viewModel = ArViewModel.this;
                Context viewModelContext = viewModel.getContext();
                // Each guide direction from the session becomes a tip through showGuide, which
                // also restarts the three-second hide timer.
                viewModel.showGuide(viewModelContext, direction);
            }

            @Override
            public Object invoke(Object direction) {
                action((CameraNavigation) direction);
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(supportSession().doOnGuide(new GuideAction()));

        final class GuideRequestAction extends Lambda implements Function0 {
            GuideRequestAction() {
                super(0);
            }

            public final void action() {
                // A guide request from the session clears the pending guide events.
                ArViewModel.this.getGuideEvents().clear();
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(supportSession().doOnGuideRequest(new GuideRequestAction()));

        final class OrientationToggleAction extends Lambda implements Function0 {
            OrientationToggleAction() {
                super(0);
            }

            public final void action() {
                // Session-driven toggles reuse toggleOrientation, so they flip the stored value
                // without reconfiguring the camera.
                ArViewModel.this.toggleOrientation();
            }

            @Override
            public Object invoke() {
                action();
                return Unit.INSTANCE;
            }
        }
        getDisposables().add(supportSession().doOnOrientationToggle(new OrientationToggleAction()));
    }
}
