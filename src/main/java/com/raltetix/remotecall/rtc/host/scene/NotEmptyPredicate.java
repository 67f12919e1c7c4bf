package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import gf.l_2;

import java.util.Set;

/**
 * Keeps only states holding at least one context, so LastSelector never receives an empty set.
 */
final class NotEmptyPredicate extends hf.m_2 implements l_2<Set<? extends Context>, Boolean> {
   public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

   @Override
   public final Boolean invoke(Set<? extends Context> state) {
      hf.p_2.h(state, "p0");
      return !state.isEmpty();
   }

   NotEmptyPredicate() {
      super(1, ue.q_2.class, "isNotEmpty", "isNotEmpty(Ljava/util/Collection;)Z", 1);
   }
}
