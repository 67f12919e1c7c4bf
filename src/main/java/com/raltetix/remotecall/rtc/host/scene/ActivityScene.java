package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

/**
 * A screen came up: its context is pushed on the scene stack.
 */
final class ActivityScene implements StackAction {
   private final Context context;

   ActivityScene(Context context) {
      this.context = context;
   }

   public final Context getContext() {
      return context;
   }
}
