/*
 * LauncherProvider that implements OverlayPort by asking for the overlay permission when it is
 * missing. getOverlay first checks the permission in a Maybe; when it is already granted, the
 * Maybe completes empty and the returned Completable finishes at once. Otherwise the permission
 * intent goes to requestAndWait, which takes the first available launcher, launches the intent on
 * it, and then subscribes to the result stream, ignoring the result values themselves.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import app.adapters.OverlayPermission;
import usecase.OverlayPort;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionLauncherProvider extends LauncherProvider implements OverlayPort {

  private final OverlayPermission permission;

  public PermissionLauncherProvider(@NonNull OverlayPermission permission) {
    super();
    Intrinsics.checkNotNullParameter(permission, "permission");
    this.permission = permission;
  }

  /**
   * Emits the permission intent when canDrawOverlays is false and otherwise completes empty; the
   * check runs again on every subscription.
   */
  private final Maybe<Intent> isNotGranted() {
    PermissionLauncherProvider provider = this;
    Maybe<Intent> single = Maybe.create(emitter -> checkPermission(provider, emitter));
    Intrinsics.checkNotNullExpressionValue(single, "create {\n        if (!pe…    it.onComplete()\n    }");
    return single;
  }

  @NonNull
  private final Completable requestAndWait(final Intent intent) {
    // Only one launcher is used: the current one if the fragment is created, otherwise the next
    // one pushed on ON_CREATE.
    Observable<ActivityResultLauncher<Intent>> launches = getLauncher().take(1L);
    Function1 launchAction = new LaunchIntentAction(intent);
    Observable<ActivityResultLauncher<Intent>> launched = launches
      .doOnNext(o -> invokeConsumer(launchAction, o));

    // Ignores the launcher and switches to the shared result stream. The launch in doOnNext runs
    // before this subscription, and the result still reaches it because it arrives later through
    // onActivityResult.
    class ResultsFunction extends Lambda<ObservableSource<? extends ActivityResult>>
        implements Function1<ActivityResultLauncher<Intent>, ObservableSource<? extends ActivityResult>> {
      @Override
      public final ObservableSource<? extends ActivityResult> invoke(ActivityResultLauncher<Intent> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return getResults();
      }
      ResultsFunction() {
        super(1);
      }
    }

    Function1 resultsFunction = new ResultsFunction();
    // ignoreElements drops the ActivityResult values, keeping only completion or error.
    Completable completable = launched
      .flatMap(o -> invokeFlatMapper(resultsFunction, o))
      .ignoreElements();
    Intrinsics.checkNotNullExpressionValue(completable, "private fun requestAndWa…        .ignoreElements()");
    return (Completable)completable;
  }

  @NonNull
  @Override
  public Completable getOverlay(@NonNull Object context) {
    Intrinsics.checkNotNullParameter(context, "context");

    // Requests the permission only when it is not granted yet.
    Function1<Intent, Completable> function1 =
      new RequestAndWaitFunction(this);
    // An empty Maybe, meaning the permission is already granted, completes without launching
    // anything.
    Completable completable = isNotGranted()
      .flatMapCompletable(o -> applyMapper(function1, o));
    Intrinsics.checkNotNullExpressionValue(completable, "isNotGranted()\n        .…letable(::requestAndWait)");
    return completable;
  }

  /**
   * Static bridge that lets RequestAndWaitFunction reach the private requestAndWait.
   */
  public static final Completable requestAndWaitBridge(PermissionLauncherProvider thisPtr, Intent intent) {
    return (Completable)thisPtr.requestAndWait(intent);
  }
  private static final CompletableSource applyMapper(Function1 mapperPtr, Object o) {
    Intrinsics.checkNotNullParameter(mapperPtr, "$tmp0");
    return (CompletableSource)mapperPtr.invoke(o);
  }
  private static final void checkPermission(PermissionLauncherProvider thisPtr, MaybeEmitter maybeEmitter) {
    Intrinsics.checkNotNullParameter(thisPtr, "this$0");
    Intrinsics.checkNotNullParameter(maybeEmitter, "it");
    // After onSuccess the Maybe is already finished and ignores the later onComplete, so the
    // granted and missing cases share one exit.
    if (!thisPtr.permission.canDrawOverlays()) {
      maybeEmitter.onSuccess(thisPtr.permission.getOverlayPermissionIntent());
    }
    maybeEmitter.onComplete();
  }
  private static final void invokeConsumer(Function1 consumer, Object o) {
    Intrinsics.checkNotNullParameter(consumer, "$tmp0");
    consumer.invoke(o);
  }
  private static final ObservableSource invokeFlatMapper(Function1 mapperPtr, Object o) {
    Intrinsics.checkNotNullParameter(mapperPtr, "$tmp0");
    return (ObservableSource) mapperPtr.invoke(o);
  }
}
