/*
 * Identity predicate over Boolean retry-click values, kept as one shared instance.
 * NetworkConnectionUseCase filters its retry stream with it, so only true clicks pass.
 */
package usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectedRetryFilter extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
  public static final ConnectedRetryFilter INSTANCE = new ConnectedRetryFilter();

  ConnectedRetryFilter() {
    super(1);
  }

  @Override
  public final Boolean invoke(final Boolean isRetryClicked) {
    Intrinsics.checkNotNullParameter(isRetryClicked, "isRetryClicked");
    return isRetryClicked;
  }
}
