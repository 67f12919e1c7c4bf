/*
 * Dagger factory with no dependencies; each get() returns DispatcherModule's default dispatcher
 * and rejects a null result.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherProvider implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provide();
  }

  public static CoroutineDispatcher provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.createDispatcher());
  }
}
