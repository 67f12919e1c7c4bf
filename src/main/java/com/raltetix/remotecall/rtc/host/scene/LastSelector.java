package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import gf.l_2;

import java.util.Set;

/**
 * Picks the last context of a state; it runs only after NotEmptyPredicate has dropped empty
 * states.
 */
final class LastSelector extends hf.m_2 implements l_2<Set<? extends Context>, Context> {
   public static final LastSelector INSTANCE = new LastSelector();

   @Override
   public final Context invoke(Set<? extends Context> state) {
      hf.p_2.h(state, "p0");
      return (Context)ue.q_2.d0(state);
   }

   LastSelector() {
      super(1, ue.q_2.class, "last", "last(Ljava/lang/Iterable;)Ljava/lang/Object;", 1);
   }
}
