/*
 * Dagger factory with no dependencies; each get() returns the SupportSession instance, typed as
 * SessionActionHandler, and rejects null.
 */
package app.di;

import app.ar.SessionActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryRepositoryProvider implements Factory<SessionActionHandler> {
  @Override
  public SessionActionHandler get() {
    return provide();
  }

  public static SessionActionHandler provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.getSecondaryRepository());
  }
}
