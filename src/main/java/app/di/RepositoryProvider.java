/*
 * Dagger factory with no dependencies; each get() returns the SupportSession instance, typed as
 * RemoteControlService, and rejects null.
 */
package app.di;

import app.ar.RemoteControlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<RemoteControlService> {
  @Override
  public RemoteControlService get() {
    return provide();
  }

  public static RemoteControlService provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.getRepository());
  }
}
