package app.di;

import app.logging.WaFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that always yields the shared AppLogger.INSTANCE.
 */
public final class WaStoreProvider implements Factory<WaFactory> {
  @Override
  public WaFactory get() {
    return provide();
  }

  public static WaFactory provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWaStore());
  }
}
