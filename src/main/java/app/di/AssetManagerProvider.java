/*
 * Dagger factory that takes a Context from its provider on each get() and turns it into the app's
 * AssetManager through AppModule.
 */
package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetManagerProvider implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public AssetManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provide(contextProvider.get());
  }

  /**
   * Also callable without a Provider; checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static AssetManager provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetManager(context));
  }
}
