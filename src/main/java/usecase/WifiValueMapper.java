/*
 * Identity function over the Wi-Fi Boolean, kept as one shared instance. WifiRequiredUseCase uses
 * it so its filter passes only a true reading.
 */
package usecase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WifiValueMapper extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
  public static final WifiValueMapper INSTANCE = new WifiValueMapper();

  WifiValueMapper() {
    super(1);
  }

  @Override
  public final Boolean invoke(final Boolean isWifi) {
    Intrinsics.checkNotNullParameter(isWifi, "isWifi");
    return isWifi;
  }
}
