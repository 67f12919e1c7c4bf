package usecase;

import gf.l_2;

import hf.q_2;

import od.a0_2;
import od.p_2;

/**
 * Ignores the error itself; every failure restarts the wait for a true retry click through
 * checkConnection.
 */
final class RetryFallback extends q_2<a0_2<? extends Boolean>>
        implements l_2<Throwable, a0_2<? extends Boolean>> {
  final NetworkConnectionUseCase useCase;

  final p_2<Boolean> retryClick;

  RetryFallback(NetworkConnectionUseCase networkConnectionUseCase, p_2<Boolean> retryClicks) {
    super(1);
    useCase = networkConnectionUseCase;
    retryClick = retryClicks;
  }

  @Override
  public final a0_2<? extends Boolean> invoke(final Throwable it) {
    hf.p_2.h(it, "it");
    return NetworkConnectionUseCase.checkConnection(this.useCase, retryClick);
  }
}
