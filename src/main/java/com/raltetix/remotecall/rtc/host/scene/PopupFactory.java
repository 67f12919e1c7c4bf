/*
 * Function object that wraps a Context in a new FragmentScene; SceneStackKt maps each popup
 * context through it, so the reducer treats that context as one to remove from the stack.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import kotlin.jvm.functions.Function1;

final class PopupFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public static final PopupFactory INSTANCE = new PopupFactory();

   @Override
   public final Object invoke(Object value) {
      return invoke((Context) value);
   }

   public final FragmentScene invoke(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p0");
      return new FragmentScene(context);
   }

   PopupFactory() {
      super(1, FragmentScene.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }
}
