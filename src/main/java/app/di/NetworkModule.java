/*
 * Builds the two Retrofit clients. One reads its base URL from the stored settings, and the other
 * uses a fixed URL.
 */
package app.di;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import kotlin.jvm.internal.Intrinsics;
import net.api.ApiClientFactory;
import retrofit2.Retrofit;

public final class NetworkModule {
  public static final NetworkModule INSTANCE = new NetworkModule();

  private NetworkModule() {
  }

  /**
   * The base URL is read once, when the client is built, so a later settings change only takes
   * effect in a newly built Retrofit.
   */
  public final Retrofit createServerRetrofit(SettingsPreferences preferences) {
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    return ApiClientFactory.INSTANCE.createRetrofit(preferences.getBaseUrl());
  }

  /**
   * Independent of settings; every call builds a new client for the same fixed URL.
   */
  public final Retrofit createMousRetrofit() {
    return ApiClientFactory.INSTANCE.createRetrofit("https://api.example");
  }
}
