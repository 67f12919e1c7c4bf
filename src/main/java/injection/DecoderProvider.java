/*
 * Supplies a Decoder through Dagger's Factory interface. One shared instance serves every request,
 * and get() calls DecoderModule.createDecoder() and rejects a null result with Dagger's non-null
 * check.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DecoderProvider implements Factory<Decoder> {
  private static final DecoderProvider INSTANCE = new DecoderProvider();

  public static DecoderProvider getInstance() {
    return INSTANCE;
  }

  public static Decoder provideDecoder() {
    return Preconditions.checkNotNullFromProvides(DecoderModule.createDecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Decoder get() {
    return provideDecoder();
  }
}
