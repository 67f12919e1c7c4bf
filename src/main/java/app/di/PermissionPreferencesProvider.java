/*
 * Dagger factory that takes a Context from its provider on each get() and builds permission
 * preferences from it through PreferencesModule.
 */
package app.di;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.preferences.PermissionPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionPreferencesProvider implements Factory<PermissionPreferences> {
  private final Provider<Context> contextProvider;

  public PermissionPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionPreferences get() {
    return provide(contextProvider.get());
  }

  /**
   * Also callable without a Provider; checkNotNullFromProvides rejects a null module result with
   * NullPointerException.
   */
  public static PermissionPreferences provide(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.createPermissionPreferences(context));
  }
}
