/*
 * Supplies the coroutine dispatcher for the graph: Dispatchers.Default, the shared pool meant for
 * CPU-bound work.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherModule {
  public static final DispatcherModule INSTANCE = new DispatcherModule();

  private DispatcherModule() {
  }

  public final CoroutineDispatcher createDispatcher() {
    return Dispatchers.getDefault();
  }
}
