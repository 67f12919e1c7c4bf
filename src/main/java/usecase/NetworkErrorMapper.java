package usecase;

import connectivity.NetworkConnectionException;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import od.a0_2;
import od.w_2;

/**
 * Always replaces the incoming error with a new NetworkConnectionException; the original cause is
 * not kept.
 */
final class NetworkErrorMapper extends q_2<a0_2<? extends Boolean>>
        implements l_2<Throwable, a0_2<? extends Boolean>> {
  public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

  NetworkErrorMapper() {
    super(1);
  }

  @Override
  public final a0_2<? extends Boolean> invoke(final Throwable it) {
    p_2.h(it, "it");
    return w_2.q(new NetworkConnectionException("Failed to connect to network."));
  }
}
