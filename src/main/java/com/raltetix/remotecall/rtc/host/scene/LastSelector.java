/*
 * Function object that returns the last element of a set of contexts. In SceneStackKt it picks the
 * top of the scene stack, and the preceding non-empty filter keeps last from being called on an
 * empty set, which would throw.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import java.util.Set;

final class LastSelector extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public static final LastSelector INSTANCE = new LastSelector();

   @Override
   public final Object invoke(Object value) {
      return invoke((Set<? extends Context>) value);
   }

   public final Context invoke(Set<? extends Context> state) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "p0");
      return (Context)kotlin.collections.CollectionsKt.last(state);
   }

   LastSelector() {
      // Records arity 1 and the referenced function's owner, name and signature.
      super(1, kotlin.collections.CollectionsKt.class, "last", "last(Ljava/lang/Iterable;)Ljava/lang/Object;", 1);
   }
}
