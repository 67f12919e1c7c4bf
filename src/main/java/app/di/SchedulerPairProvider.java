/*
 * Dagger factory with no dependencies; each get() builds a new IO and main-thread scheduler pair
 * and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scheduling.SchedulerContainer;

public final class SchedulerPairProvider implements Factory<SchedulerContainer> {
  @Override
  public SchedulerContainer get() {
    return provide();
  }

  public static SchedulerContainer provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSchedulers());
  }
}
