package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

/**
 * A popup closed: its context is taken off the scene stack.
 */
final class FragmentScene implements StackAction {
   private final Context context;

   FragmentScene(Context context) {
      this.context = context;
   }

   public final Context getContext() {
      return context;
   }
}
