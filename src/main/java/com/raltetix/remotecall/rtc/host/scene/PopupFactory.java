package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import gf.l_2;

/**
 * Function reference wrapping the FragmentScene constructor; turns each popup context into a pop
 * action.
 */
final class PopupFactory extends hf.m_2 implements l_2<Context, FragmentScene> {
   public static final PopupFactory INSTANCE = new PopupFactory();

   @Override
   public final FragmentScene invoke(Context context) {
      hf.p_2.h(context, "p0");
      return new FragmentScene(context);
   }

   PopupFactory() {
      super(1, FragmentScene.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }
}
