/*
 * Two process-wide switches, CAMERA and CAMERA_READY, each carry a mutable enabled flag. The
 * Companion methods flip one constant at a time, so every caller shares the flags for as long as
 * the class is loaded.
 */
package camera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CameraState {
  CAMERA_READY,
  CAMERA;

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  /**
   * Starts false for both constants, because boolean fields default to false.
   */
  private boolean enabled;

  public static final void setEnabled(CameraState state, boolean enabled) {
    state.enabled = enabled;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void disableCamera() {
      CameraState.setEnabled(CameraState.CAMERA, false);
    }

    public final void disableCameraReady() {
      CameraState.setEnabled(CameraState.CAMERA_READY, false);
    }

    public final void enableCamera() {
      CameraState.setEnabled(CameraState.CAMERA, true);
    }

    public final void enableCameraReady() {
      CameraState.setEnabled(CameraState.CAMERA_READY, true);
    }
  }
}
