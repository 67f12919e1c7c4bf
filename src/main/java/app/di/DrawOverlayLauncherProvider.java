/*
 * Dagger factory exposing the overlay for-result provider, unchanged, as a LauncherProvider. The
 * object it receives from its provider is the same one that get() returns.
 */
package app.di;

import com.raltetix.remotecall.rtc.host.scene.pin.LauncherProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.PermissionLauncherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DrawOverlayLauncherProvider implements Factory<LauncherProvider> {
  private final Provider<PermissionLauncherProvider> drawOverlayForResultProvider;

  public DrawOverlayLauncherProvider(Provider<PermissionLauncherProvider> drawOverlayForResultProvider) {
    this.drawOverlayForResultProvider = drawOverlayForResultProvider;
  }

  @Override
  public LauncherProvider get() {
    return provide(drawOverlayForResultProvider.get());
  }

  /**
   * Also callable without a Provider; a null argument fails AppModule's parameter check, and a
   * null result throws NullPointerException.
   */
  public static LauncherProvider provide(PermissionLauncherProvider drawOverlayForResult) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDrawOverlayLauncher(drawOverlayForResult));
  }
}
