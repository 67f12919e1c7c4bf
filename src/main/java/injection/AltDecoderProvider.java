package injection;

import md.c_2;
import md.f_2;

public final class AltDecoderProvider implements c_2<Decoder> {
  private static final AltDecoderProvider INSTANCE = new AltDecoderProvider();

  public static AltDecoderProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Called on each get(); nothing is cached in this provider, so each call reaches
   * DecoderModule.createAltDecoder.
   */
  public static Decoder provideAltDecoder() {
    return f_2.c(DecoderModule.createAltDecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Decoder get() {
    return provideAltDecoder();
  }
}
