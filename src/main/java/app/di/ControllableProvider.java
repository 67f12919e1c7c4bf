/*
 * Dagger factory with no dependencies; each get() asks AppModule for a new ControlNotSupported
 * controller and rejects a null result.
 */
package app.di;

import com.raltetix.control.Controllable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllableProvider implements Factory<Controllable> {
  @Override
  public Controllable get() {
    return provide();
  }

  public static Controllable provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideController());
  }
}
