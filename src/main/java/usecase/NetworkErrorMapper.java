/*
 * Error mapper that discards the incoming Throwable and returns a Single failing with a new
 * NetworkConnectionException. NetworkConnectionUseCase uses its one shared instance, so any
 * failure while waiting for a retry click surfaces as that exception.
 */
package usecase;

import connectivity.NetworkConnectionException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

final class NetworkErrorMapper extends Lambda<SingleSource<? extends Boolean>>
        implements Function1<Throwable, SingleSource<? extends Boolean>> {
  public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

  NetworkErrorMapper() {
    super(1);
  }

  @Override
  public final SingleSource<? extends Boolean> invoke(final Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Single.error(new NetworkConnectionException("Failed to connect to network."));
  }
}
