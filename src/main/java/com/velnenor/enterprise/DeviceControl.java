/*
 * Remote-control session: a listener reports when a session starts and ends, and the class offers
 * a screenshot call and key and touch injection. In this code no method acts, the listener is
 * never called, and getScreenshot returns null.
 */
package com.velnenor.enterprise;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class DeviceControl {
   public DeviceControl(ComponentName admin, Context context, DeviceControl.DeviceControlSessionListener listener) {
   }

   public Bitmap getScreenshot() {
      return null;
   }

   public void injectEvent(KeyEvent event) {
   }

   public void injectEvent(MotionEvent motionEvent) {
   }

   public void endSession() {
   }

   public abstract static class DeviceControlSessionListener {
      public abstract void onSessionStarted();

      public abstract void onSessionEnded(boolean success);
   }
}
