package app.remote;

/**
 * The server address and its scheme (SSL or not), and the no-Play-Store switch.
 */
public interface PreferenceStore {

  String getServerAddress();

  boolean getUseSsl();

  boolean getNoPlayStore();

  void setNoPlayStore(boolean noPlayStore);

  void setUseSsl(boolean enabled);

  void setServerAddress(String address);
}
