package app.di;

import com.raltetix.remotecall.rtc.host.scene.pin.MediaProjectionForResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory with no dependencies, creating a new MediaProjectionForResult on every get().
 */
public final class MediaProjectionForResultProvider implements Factory<MediaProjectionForResult> {
  @Override
  public MediaProjectionForResult get() {
    return provide();
  }

  public static MediaProjectionForResult provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaProjectionForResult());
  }
}
