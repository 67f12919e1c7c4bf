/*
 * Function object that wraps a Context in a new ActivityScene; SceneStackKt maps each screen
 * context through it, so the reducer pushes that context and its application context onto the
 * stack.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import kotlin.jvm.functions.Function1;

final class ScreenFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public static final ScreenFactory INSTANCE = new ScreenFactory();

   @Override
   public final Object invoke(Object value) {
      return invoke((Context) value);
   }

   public final ActivityScene invoke(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p0");
      return new ActivityScene(context);
   }

   ScreenFactory() {
      super(1, ActivityScene.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }
}
