/*
 * Provides one shared no-op callback that takes a camera device and an integer error code, then
 * ignores both.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Default camera error handler; ignores the error.
final class DefaultOnCameraError extends Lambda implements Function2 {

   public static final DefaultOnCameraError INSTANCE = new DefaultOnCameraError();

   DefaultOnCameraError() {
      super(2);
   }

   public final void onCameraError(CameraDevice device, int error) {
   }

   @Override
   public Object invoke(Object device, Object error) {
      // The second argument must be a Number; a null or non-numeric value throws before the empty
      // handler runs.
      this.onCameraError((CameraDevice) device, ((Number) error).intValue());
      return Unit.INSTANCE;
   }
}
