/*
 * Dagger factory that takes a Context from its provider on each get() and builds the settings
 * preferences from it through PreferencesModule.
 */
package app.di;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPreferencesProvider implements Factory<SettingsPreferences> {
  private final Provider<Context> contextProvider;

  public SettingsPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPreferences get() {
    return provide(contextProvider.get());
  }

  /**
   * Also callable without a Provider; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static SettingsPreferences provide(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.createSettingsPreferences(context));
  }
}
