/*
 * Supplies a Decoder through Dagger's Factory interface. One shared instance serves every request,
 * and get() calls DecoderModule.createAltDecoder() and rejects a null result with Dagger's
 * non-null check.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AltDecoderProvider implements Factory<Decoder> {
  private static final AltDecoderProvider INSTANCE = new AltDecoderProvider();

  public static AltDecoderProvider getInstance() {
    return INSTANCE;
  }

  public static Decoder provideAltDecoder() {
    return Preconditions.checkNotNullFromProvides(DecoderModule.createAltDecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Decoder get() {
    return provideAltDecoder();
  }
}
