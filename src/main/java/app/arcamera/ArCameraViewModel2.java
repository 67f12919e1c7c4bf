/*
 * Keeps a camera screen's orientation as a toggled integer and forwards ready-state switches to
 * the process-wide CameraState flags.
 */
package app.arcamera;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

import camera.CameraState;

public final class ArCameraViewModel2 extends BaseViewModel {
    private MutableLiveData<Integer> orientation;

    public final void disableCameraReady() {
        CameraState.Companion.disableCameraReady();
    }

    public final void enableCameraReady() {
        CameraState.Companion.enableCameraReady();
    }

    public final MutableLiveData<Integer> getOrientation() {
        return this.orientation;
    }

    /**
     * Maps 0 to 1 and anything else, including the initial empty value, to 0: null gives 0, then 0
     * gives 1, then 1 gives 0. It uses setValue, so it must run on the main thread.
     */
    public final void toggleOrientation() {
        MutableLiveData<Integer> current = this.orientation;
        Integer value = current.getValue();
        boolean allowHorizontal = value != null && value.intValue() == 0;
        current.setValue((allowHorizontal?1:0));
    }
    public ArCameraViewModel2(Application application) {
        super(application);
        this.orientation = new MutableLiveData<>();
    }
}
