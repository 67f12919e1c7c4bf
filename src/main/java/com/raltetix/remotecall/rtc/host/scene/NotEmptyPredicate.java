/*
 * Function object that reports whether a set of contexts has any element; SceneStackKt uses it to
 * drop empty stack states, including the empty seed that its scan emits first.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import java.util.Set;

final class NotEmptyPredicate extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

   @Override
   public final Object invoke(Object value) {
      return invoke((Set<? extends Context>) value);
   }

   public final Boolean invoke(Set<? extends Context> state) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "p0");
      return !state.isEmpty();
   }

   NotEmptyPredicate() {
      super(1, kotlin.collections.CollectionsKt.class, "isNotEmpty", "isNotEmpty(Ljava/util/Collection;)Z", 1);
   }
}
