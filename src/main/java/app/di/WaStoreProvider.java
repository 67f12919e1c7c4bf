/*
 * Dagger factory with no dependencies; each get() returns the shared AppLogger as the Logger
 * binding.
 */
package app.di;

import app.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaStoreProvider implements Factory<Logger> {
  @Override
  public Logger get() {
    return provide();
  }

  public static Logger provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWaStore());
  }
}
