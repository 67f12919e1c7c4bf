package injection;

import md.c_2;
import md.f_2;

public final class DecoderProvider implements c_2<Decoder> {
  private static final DecoderProvider INSTANCE = new DecoderProvider();

  public static DecoderProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Called on each get(); nothing is cached in this provider, so each call goes through
   * DecoderModule.
   */
  public static Decoder provideDecoder() {
    return f_2.c(DecoderModule.createDecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Decoder get() {
    return provideDecoder();
  }
}
