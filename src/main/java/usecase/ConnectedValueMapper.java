/*
 * Identity function that returns the given Boolean, kept as one shared instance.
 * NetworkConnectionUseCase uses it to keep only a true connected reading.
 */
package usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectedValueMapper extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
  public static final ConnectedValueMapper INSTANCE = new ConnectedValueMapper();

  ConnectedValueMapper() {
    super(1);
  }

  @Override
  public final Boolean invoke(final Boolean connected) {
    Intrinsics.checkNotNullParameter(connected, "connected");
    return connected;
  }
}
