package app.di;

import com.raltetix.remotecall.rtc.host.scene.pin.LauncherProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.MediaProjectionForResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory exposing the MediaProjectionForResult from its provider, unchanged, as a
 * LauncherProvider. A null argument fails the parameter check, and a null result throws
 * NullPointerException.
 */
public final class MediaProjectionLauncherProvider implements Factory<LauncherProvider> {
  private final Provider<MediaProjectionForResult> mediaProjectionForResultProvider;

  public MediaProjectionLauncherProvider(Provider<MediaProjectionForResult> mediaProjectionForResultProvider) {
    this.mediaProjectionForResultProvider = mediaProjectionForResultProvider;
  }

  @Override
  public LauncherProvider get() {
    return provide(mediaProjectionForResultProvider.get());
  }

  public static LauncherProvider provide(MediaProjectionForResult mediaProjectionForResult) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaProjectionLauncher(mediaProjectionForResult));
  }
}
