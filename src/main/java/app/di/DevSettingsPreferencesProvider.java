/*
 * Dagger factory that takes a Context from its provider on each get() and builds
 * developer-settings preferences from it through PreferencesModule.
 */
package app.di;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.preferences.DevSettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DevSettingsPreferencesProvider implements Factory<DevSettingsPreferences> {
  private final Provider<Context> contextProvider;

  public DevSettingsPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevSettingsPreferences get() {
    return provide(contextProvider.get());
  }

  /**
   * Also callable without a Provider; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static DevSettingsPreferences provide(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.createDevSettingsPreferences(context));
  }
}
