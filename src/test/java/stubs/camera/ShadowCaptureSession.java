/*
 * Stand-in for the camera HAL behind a capture session (Robolectric's camera shadows leave these two out):
 * stopping the repeating preview request and aborting captures in flight. The shadow session keeps no
 * capture running, so both have nothing to stop. Registered for every run in robolectric.properties.
 */
package stubs.camera;

import android.hardware.camera2.impl.CameraCaptureSessionImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

@Implements(CameraCaptureSessionImpl.class)
public class ShadowCaptureSession extends ShadowCameraCaptureSessionImpl {
    @Implementation
    protected void stopRepeating() {
    }

    @Implementation
    protected void abortCaptures() {
    }
}
