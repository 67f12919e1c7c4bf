/*
 * Two-argument function object used as the scan accumulator in SceneStackKt: it casts the raw
 * state and action, rejects nulls, and delegates to SceneStackKt.reduceState.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import java.util.Set;

final class StateReducer extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
   public static final StateReducer INSTANCE = new StateReducer();

   @Override
   public final Object invoke(Object state, Object action) {
      return invoke((Set<? extends Context>) state, (StackAction) action);
   }

   public final Set<Context> invoke(Set<? extends Context> state, StackAction action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "p0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "p1");
      // Returns a new set and leaves the incoming state unchanged, because the set plus and minus
      // operations build copies.
      return SceneStackKt.reduceState(state, action);
   }

   StateReducer() {
      super(2, SceneStackKt.class, "reduceState", "reduceState(Ljava/util/Set;Lcom/raltetix/remotecall/rtc/host/scene/StackAction;)Ljava/util/Set;", 1);
   }
}
