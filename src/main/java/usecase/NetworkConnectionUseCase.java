/*
 * Completes once NetworkUtil reports a connection, and waits on a stream of retry clicks between
 * failed checks. build() reads the connection state on each subscription and turns false into an
 * error. retryWhen hands each error to RetryFallback, which waits through checkConnection for the
 * next true click; that emission resubscribes, so the state is read again. If the retry stream
 * ends or fails before a true click, the Completable ends with NetworkConnectionException.
 */
package usecase;

import app.adapters.NetworkUtil;
import app.usecase.CompletableUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

public final class NetworkConnectionUseCase extends CompletableUseCase<Observable<Boolean>> {
  private final NetworkUtil networkUtil;

  public NetworkConnectionUseCase(
      NetworkUtil networkUtil, SchedulerContainer schedulerContainer) {
    super(schedulerContainer);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schedulerContainer, "schedulerContainer");
    this.networkUtil = networkUtil;
  }

  /**
   * Static bridge that lets RetryFallback, in the same package, reach the private
   * buildConnectionFlow. It subscribes to nothing itself and returns the Single for retryWhen to
   * run.
   */
  public static final Single checkConnection(NetworkConnectionUseCase useCase, Observable retryClick) {
    return useCase.buildConnectionFlow(retryClick);
  }

  /**
   * Emits the first true value from retryClick. If the stream completes before one arrives,
   * firstOrError fails with NoSuchElementException; NetworkErrorMapper replaces that error, or any
   * upstream error, with NetworkConnectionException.
   */
  private final Single<Boolean> buildConnectionFlow(Observable<Boolean> retryClick) {
    Function1 retryFilter = ConnectedRetryFilter.INSTANCE;
    Single<Boolean> interaction =
        retryClick.filter(item -> filterRetryClicked(retryFilter, item)).firstOrError();
    Function1 errorMapper = NetworkErrorMapper.INSTANCE;
    Single<Boolean> retried = interaction.onErrorResumeNext(item -> toErrorSingle(errorMapper, item));
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retried, "interaction\n            \u2026ork.\"))\n                }");
    return retried;
  }

  private static final boolean filterRetryClicked(Function1 function, Object item) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final SingleSource toErrorSingle(Function1 function, Object item) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (SingleSource) function.invoke(item);
  }

  @Override
  protected Completable build(
      Observable<Boolean> value) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
    NetworkConnectionUseCase useCase = this;
    // fromCallable runs isConnected on each subscription, so every resubscription from retryWhen
    // reads a fresh state instead of a cached one.
    Single connected = Single.fromCallable(() -> isNetworkConnected(useCase));
    Function1 connectedFilter = ConnectedValueMapper.INSTANCE;
    // filter leaves an empty Maybe when the device is not connected, and toSingle turns that empty
    // into NoSuchElementException, the error that triggers a retry. Example: false gives empty,
    // then an error, then a wait for a click; true emits true and completes.
    Single retrying = connected.filter(item -> filterConnected(connectedFilter, item)).toSingle();

    // On each error, waits for a retry click and checks the connection again
    final class RetryHandler extends Lambda<org.reactivestreams.Publisher<?>> implements Function1<Flowable<Throwable>, org.reactivestreams.Publisher<?>> {
      RetryHandler() {
        super(1);
      }

      private static final SingleSource toRetrySingle(Function1 function, Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(item);
      }

      @Override
      public final org.reactivestreams.Publisher<?> invoke(Flowable<Throwable> it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Function1 fallback = new RetryFallback(NetworkConnectionUseCase.this, value);
        // flatMapSingle emits one item per successful retry wait, and each item makes retryWhen
        // resubscribe. An error from the wait ends the Publisher and so fails the whole
        // Completable.
        return it.flatMapSingle(item -> toRetrySingle(fallback, item));
      }
    }
    Function1 retryHandler = new RetryHandler();
    // Every error from the connection check goes to RetryHandler, including one thrown by
    // isConnected. ignoreElement drops the final true, so the caller sees only completion.
    Completable completable = retrying.retryWhen(item -> toRetryPublisher(retryHandler, item)).ignoreElement();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "override fun build(value\u2026   .ignoreElement()\n    }");
    return completable;
  }

  private static final Boolean isNetworkConnected(NetworkConnectionUseCase useCase) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
    return useCase.networkUtil.isConnected();
  }

  private static final boolean filterConnected(Function1 function, Object item) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final org.reactivestreams.Publisher toRetryPublisher(Function1 function, Object item) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (org.reactivestreams.Publisher) function.invoke(item);
  }
}
