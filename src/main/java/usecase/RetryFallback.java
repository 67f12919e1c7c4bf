/*
 * Error handler for NetworkConnectionUseCase's retryWhen. For each error it ignores the Throwable
 * and returns checkConnection's Single, which emits on the next true retry click or fails with
 * NetworkConnectionException. It holds the use case and the retry stream given at construction.
 */
package usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;

final class RetryFallback extends Lambda<SingleSource<? extends Boolean>>
        implements Function1<Throwable, SingleSource<? extends Boolean>> {
  final NetworkConnectionUseCase useCase;

  final Observable<Boolean> retryClick;

  RetryFallback(NetworkConnectionUseCase networkConnectionUseCase, Observable<Boolean> retryClicks) {
    super(1);
    useCase = networkConnectionUseCase;
    retryClick = retryClicks;
  }

  @Override
  public final SingleSource<? extends Boolean> invoke(final Throwable it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return NetworkConnectionUseCase.checkConnection(this.useCase, retryClick);
  }
}
