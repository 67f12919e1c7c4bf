package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import gf.l_2;

/**
 * Function reference wrapping the ActivityScene constructor; turns each screen context into a push
 * action.
 */
final class ScreenFactory extends hf.m_2 implements l_2<Context, ActivityScene> {
   public static final ScreenFactory INSTANCE = new ScreenFactory();

   @Override
   public final ActivityScene invoke(Context context) {
      hf.p_2.h(context, "p0");
      return new ActivityScene(context);
   }

   ScreenFactory() {
      super(1, ActivityScene.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }
}
