package usecase;

import gf.l_2;

import hf.p_2;
import hf.q_2;

/**
 * Identity on the Wi-Fi flag, used to keep only true values.
 */
final class WifiValueMapper extends q_2<Boolean> implements l_2<Boolean, Boolean> {
  public static final WifiValueMapper INSTANCE = new WifiValueMapper();

  WifiValueMapper() {
    super(1);
  }

  @Override
  public final Boolean invoke(final Boolean isWifi) {
    p_2.h(isWifi, "isWifi");
    return isWifi;
  }
}
