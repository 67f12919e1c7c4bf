/*
 * Dagger factory with no dependencies; each get() asks AppModule for a new SkipPermissionChecker
 * and rejects a null result.
 */
package app.di;

import app.permission2.PermissionPolicy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EaServiceProvider implements Factory<PermissionPolicy> {
  @Override
  public PermissionPolicy get() {
    return provide();
  }

  public static PermissionPolicy provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEaService());
  }
}
