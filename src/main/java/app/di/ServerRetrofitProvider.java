/*
 * Dagger factory that takes the settings preferences from its provider on each get() and builds
 * the server Retrofit from their stored base URL.
 */
package app.di;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServerRetrofitProvider implements Factory<Retrofit> {
  private final Provider<SettingsPreferences> preferencesProvider;

  public ServerRetrofitProvider(Provider<SettingsPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    return provide(preferencesProvider.get());
  }

  /**
   * Also callable without a Provider; a null argument fails NetworkModule's parameter check, and a
   * null result throws.
   */
  public static Retrofit provide(SettingsPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createServerRetrofit(preferences));
  }
}
