/*
 * Turns two streams of contexts into a stream of the current top context. Screen contexts become
 * ActivityScene actions and popup contexts become FragmentScene actions. The merged actions are
 * folded into an ordered set by StateReducer, which calls back into reduceState and so into
 * applyStackAction. Empty states are dropped, and each remaining state emits its last element.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SceneStackKt {
   /**
    * Public entry point: the receiver is the screen stream and the argument is the popup stream.
    */
   public static final io.reactivex.rxjava3.core.Observable mergeScenes(io.reactivex.rxjava3.core.Observable $this$mergeScenes, io.reactivex.rxjava3.core.Observable popups) {
      return buildScenes($this$mergeScenes, popups);
   }

   public static final Set reduceState(Set $this$reduceState, StackAction action) {
      return applyStackAction($this$reduceState, action);
   }

   // Folds both context streams into one stack and emits its top whenever the stack is not empty.
   private static final io.reactivex.rxjava3.core.Observable<Context> buildScenes(io.reactivex.rxjava3.core.Observable<Context> screens, io.reactivex.rxjava3.core.Observable<Context> popups) {
      io.reactivex.rxjava3.core.ObservableSource[] sources = new io.reactivex.rxjava3.core.ObservableSource[2];
      Function1 screenFactory = ScreenFactory.INSTANCE;
      sources[0] = screens.map(o -> invokeScreenFactory(screenFactory, o));
      Function1 popupFactory = PopupFactory.INSTANCE;
      sources[1] = popups.map(o -> invokePopupFactory(popupFactory, o));
      // mergeArray interleaves both streams in arrival order, so the stack sees screens and popups
      // as one sequence.
      io.reactivex.rxjava3.core.Observable scenes = io.reactivex.rxjava3.core.Observable.mergeArray(sources);
      Set initial = SetsKt.emptySet();
      kotlin.jvm.functions.Function2 reducer = StateReducer.INSTANCE;
      // scan emits the empty seed first and then one new state per action, each built from the
      // previous state.
      io.reactivex.rxjava3.core.Observable states = scenes.scan(initial, (io.reactivex.rxjava3.functions.BiFunction<Set, Object, Set>) (state, o) -> invokeReducer(reducer, state, o));
      Function1 notEmpty = NotEmptyPredicate.INSTANCE;
      io.reactivex.rxjava3.core.Observable nonEmptyStates = states.filter(o -> invokeNotEmpty(notEmpty, o));
      Function1 last = LastSelector.INSTANCE;
      // Example: screen A gives {app, A} and emits A; screen B gives {app, A, B} and emits B; a
      // popup for B gives {app, A} and emits A again.
      return nonEmptyStates.map(o -> invokeLast(last, o));
   }

   private static final ActivityScene invokeScreenFactory(Function1 $tmp0, Object value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (ActivityScene)$tmp0.invoke(value);
   }

   private static final FragmentScene invokePopupFactory(Function1 $tmp0, Object value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (FragmentScene)$tmp0.invoke(value);
   }

   private static final Set invokeReducer(kotlin.jvm.functions.Function2 $tmp0, Set state, Object value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (Set)$tmp0.invoke(state, value);
   }

   private static final boolean invokeNotEmpty(Function1 $tmp0, Object value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return ((Boolean)$tmp0.invoke(value)).booleanValue();
   }

   private static final Context invokeLast(Function1 $tmp0, Object value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (Context)$tmp0.invoke(value);
   }

   // ActivityScene adds its context, FragmentScene removes it; the application context is always kept.
   private static final Set<Context> applyStackAction(Set<? extends Context> $this$applyStackAction, StackAction action) {
      if (action instanceof ActivityScene) {
         // Set plus keeps insertion order, so a context that is already present keeps its old
         // position: screen A arriving again after B leaves B on top.
         return SetsKt.plus(SetsKt.plus($this$applyStackAction, ((ActivityScene)action).getContext().getApplicationContext()), ((ActivityScene)action).getContext());
      } else if (action instanceof FragmentScene) {
         return SetsKt.minus(SetsKt.plus($this$applyStackAction, ((FragmentScene)action).getContext().getApplicationContext()), ((FragmentScene)action).getContext());
      } else {
         // Any other StackAction type throws here, which scan passes on as an error that ends the
         // stream.
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
