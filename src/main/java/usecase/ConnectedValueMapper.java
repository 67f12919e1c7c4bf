package usecase;

import gf.l_2;

import hf.p_2;
import hf.q_2;

/**
 * Identity on the connection flag, used as a filter so only true values pass.
 */
final class ConnectedValueMapper extends q_2<Boolean> implements l_2<Boolean, Boolean> {
  public static final ConnectedValueMapper INSTANCE = new ConnectedValueMapper();

  ConnectedValueMapper() {
    super(1);
  }

  @Override
  public final Boolean invoke(final Boolean connected) {
    p_2.h(connected, "connected");
    return connected;
  }
}
