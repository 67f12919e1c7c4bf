/*
 * Builds the three preference holders from a Context. The settings holder feeds NetworkModule's
 * server base URL. Each call creates a new object, so sharing one holder is left to how the graph
 * scopes these bindings.
 */
package app.di;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.preferences.DevSettingsPreferences;
import com.raltetix.remotecall.rtc.host.preferences.PermissionPreferences;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesModule {
  public static final PreferencesModule INSTANCE = new PreferencesModule();

  private PreferencesModule() {
  }

  /**
   * The Intrinsics checks in these methods throw on a null Context before any constructor runs.
   */
  public final SettingsPreferences createSettingsPreferences(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new SettingsPreferences(context);
  }

  public final DevSettingsPreferences createDevSettingsPreferences(
      Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new DevSettingsPreferences(context);
  }

  public final PermissionPreferences createPermissionPreferences(
      Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new PermissionPreferences(context);
  }
}
