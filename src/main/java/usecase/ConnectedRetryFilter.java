package usecase;

import gf.l_2;

import hf.p_2;
import hf.q_2;

/**
 * Identity on the click flag, so only retry items equal to true pass the filter.
 */
final class ConnectedRetryFilter extends q_2<Boolean> implements l_2<Boolean, Boolean> {
  public static final ConnectedRetryFilter INSTANCE = new ConnectedRetryFilter();

  ConnectedRetryFilter() {
    super(1);
  }

  @Override
  public final Boolean invoke(final Boolean isRetryClicked) {
    p_2.h(isRetryClicked, "isRetryClicked");
    return isRetryClicked;
  }
}
