package app.di;

import com.raltetix.remotecall.rtc.host.scene.pin.LauncherProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.MediaProjectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory exposing the MediaProjectionProvider from its provider, unchanged, as a
 * LauncherProvider. A null argument fails the parameter check, and a null result throws
 * NullPointerException.
 */
public final class MediaProjectionLauncherProvider implements Factory<LauncherProvider> {
  private final Provider<MediaProjectionProvider> mediaProjectionForResultProvider;

  public MediaProjectionLauncherProvider(Provider<MediaProjectionProvider> mediaProjectionForResultProvider) {
    this.mediaProjectionForResultProvider = mediaProjectionForResultProvider;
  }

  @Override
  public LauncherProvider get() {
    return provide(mediaProjectionForResultProvider.get());
  }

  public static LauncherProvider provide(MediaProjectionProvider mediaProjectionForResult) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaProjectionLauncher(mediaProjectionForResult));
  }
}
