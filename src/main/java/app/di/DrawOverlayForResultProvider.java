/*
 * Dagger factory that takes the overlay permission from its provider on each get() and wraps it in
 * a new PermissionLauncherProvider through AppModule.
 */
package app.di;

import app.adapters.OverlayPermission;
import com.raltetix.remotecall.rtc.host.scene.pin.PermissionLauncherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DrawOverlayForResultProvider implements Factory<PermissionLauncherProvider> {
  private final Provider<OverlayPermission> permissionProvider;

  public DrawOverlayForResultProvider(Provider<OverlayPermission> permissionProvider) {
    this.permissionProvider = permissionProvider;
  }

  @Override
  public PermissionLauncherProvider get() {
    return provide(permissionProvider.get());
  }

  /**
   * Also callable without a Provider; a null argument fails AppModule's parameter check, and a
   * null result throws NullPointerException.
   */
  public static PermissionLauncherProvider provide(OverlayPermission drawPermission) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDrawOverlayForResult(drawPermission));
  }
}
