package app.remote;

/**
 * Token, first-run and login state, plus auto-login and notification settings.
 */
public interface PreferenceStore {

  String getToken();

  boolean isFirstRun();

  boolean isLoggedIn();

  void setAutoLogin(boolean autoLogin);

  void setNotificationsEnabled(boolean enabled);

  void setToken(String token);
}
