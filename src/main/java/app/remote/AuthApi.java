package app.remote;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;

import od.k_2;

public interface AuthApi {

  /**
   * Looks up the auth server for the token and returns a k_2.
   */
  k_2<ResponseAuthServer> fetchAuthServer(String authServerToken);
}
