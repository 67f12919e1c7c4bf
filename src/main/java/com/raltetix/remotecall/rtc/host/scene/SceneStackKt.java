package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import gf.l_2;

import java.util.Set;

import ue.q0_2;

public final class SceneStackKt {
   /**
    * Screen events push and popup events pop on one shared stack; buildScenes shows what is
    * emitted.
    */
   public static final od.p_2 mergeScenes(od.p_2 $this$mergeScenes, od.p_2 popups) {
      return buildScenes($this$mergeScenes, popups);
   }

   /**
    * Applies one action to the stack state; StateReducer uses it as the fold step.
    */
   public static final Set reduceState(Set $this$reduceState, StackAction action) {
      return applyStackAction($this$reduceState, action);
   }

   // Folds both context streams into one stack and emits its top whenever the stack is not empty.
   private static final od.p_2<Context> buildScenes(od.p_2<Context> screens, od.p_2<Context> popups) {
      od.s_2[] sources = new od.s_2[2];
      l_2 screenFactory = ScreenFactory.INSTANCE;
      sources[0] = screens.h0(o -> invokeScreenFactory(screenFactory, o));
      l_2 popupFactory = PopupFactory.INSTANCE;
      sources[1] = popups.h0(o -> invokePopupFactory(popupFactory, o));
      // Merging keeps screen and popup events in arrival order, so the fold sees a single sequence
      // of actions.
      od.p_2 scenes = od.p_2.k0(sources);
      Set initial = q0_2.b();
      gf.p_2 reducer = StateReducer.INSTANCE;
      od.p_2 states = scenes.y0(initial, (ud.c_2<Set, Object, Set>) (state, o) -> invokeReducer(reducer, state, o));
      l_2 notEmpty = NotEmptyPredicate.INSTANCE;
      // Empty states are dropped here, so the last-element step below is never given an empty set.
      od.p_2 nonEmptyStates = states.K(o -> invokeNotEmpty(notEmpty, o));
      l_2 last = LastSelector.INSTANCE;
      return nonEmptyStates.h0(o -> invokeLast(last, o));
   }

   private static final ActivityScene invokeScreenFactory(l_2 $tmp0, Object value) {
      hf.p_2.h($tmp0, "$tmp0");
      return (ActivityScene)$tmp0.invoke(value);
   }

   private static final FragmentScene invokePopupFactory(l_2 $tmp0, Object value) {
      hf.p_2.h($tmp0, "$tmp0");
      return (FragmentScene)$tmp0.invoke(value);
   }

   private static final Set invokeReducer(gf.p_2 $tmp0, Set state, Object value) {
      hf.p_2.h($tmp0, "$tmp0");
      return (Set)$tmp0.invoke(state, value);
   }

   private static final boolean invokeNotEmpty(l_2 $tmp0, Object value) {
      hf.p_2.h($tmp0, "$tmp0");
      return ((Boolean)$tmp0.invoke(value)).booleanValue();
   }

   private static final Context invokeLast(l_2 $tmp0, Object value) {
      hf.p_2.h($tmp0, "$tmp0");
      return (Context)$tmp0.invoke(value);
   }

   // ActivityScene adds its context, FragmentScene removes it; the application context is always kept.
   private static final Set<Context> applyStackAction(Set<? extends Context> $this$applyStackAction, StackAction action) {
      // A screen adds the application context first, then its own; adding a context already in the
      // set leaves it unchanged.
      if (action instanceof ActivityScene) {
         return q0_2.h(q0_2.h($this$applyStackAction, ((ActivityScene)action).getContext().getApplicationContext()), ((ActivityScene)action).getContext());
      } else if (action instanceof FragmentScene) {
         return q0_2.f(q0_2.h($this$applyStackAction, ((FragmentScene)action).getContext().getApplicationContext()), ((FragmentScene)action).getContext());
      } else {
         // Any other StackAction type throws, so a new action type must get a branch here.
         throw new te.m_2();
      }
   }
}
