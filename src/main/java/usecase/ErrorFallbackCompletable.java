/*
 * Error handler that ignores the Throwable and returns the Completable captured at construction.
 * WifiRequiredUseCase passes it to onErrorResumeNext, so any failure switches to that Completable.
 */
package usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

final class ErrorFallbackCompletable extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
  final Completable value;

  ErrorFallbackCompletable(final Completable completable) {
    super(1);
    this.value = completable;
  }

  @Override
  public final CompletableSource invoke(final Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return value;
  }
}
