package app.di;

import com.raltetix.remotecall.rtc.host.scene.pin.MediaProjectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory with no dependencies, creating a new MediaProjectionProvider on every get().
 */
public final class MediaProjectionForResultProvider implements Factory<MediaProjectionProvider> {
  @Override
  public MediaProjectionProvider get() {
    return provide();
  }

  public static MediaProjectionProvider provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaProjectionForResult());
  }
}
