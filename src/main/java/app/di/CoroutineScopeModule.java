/*
 * Builds coroutine scopes around a given dispatcher for the component's shared scope binding.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineScopeModule {
  public static final CoroutineScopeModule INSTANCE = new CoroutineScopeModule();

  private CoroutineScopeModule() {
  }

  public final CoroutineScope createScope(CoroutineDispatcher dispatcher) {
    Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    // A SupervisorJob with no parent is used, so one failing child coroutine does not cancel its
    // siblings, while the dispatcher chooses their threads.
    return CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(dispatcher));
  }
}
