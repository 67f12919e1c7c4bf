/*
 * Sets the cutout mode on window params; it applies once the params reach a window.
 */
package app.arcamera;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
   public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
      params.layoutInDisplayCutoutMode = mode;
   }
}
