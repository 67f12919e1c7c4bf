/*
 * Dagger factory that takes a dispatcher from its provider and turns it into a scope through
 * CoroutineScopeModule. Each get() builds a new scope with its own SupervisorJob.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoroutineScopeProvider implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineScopeProvider(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provide(dispatcherProvider.get());
  }

  /**
   * Also callable without a Provider; a null scope from the module throws NullPointerException
   * here.
   */
  public static CoroutineScope provide(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.createScope(dispatcher));
  }
}
