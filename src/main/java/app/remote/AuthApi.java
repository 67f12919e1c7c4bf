package app.remote;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;

import io.reactivex.rxjava3.core.Maybe;

public interface AuthApi {

  /**
   * Looks up the auth server for the token and returns a Maybe.
   */
  Maybe<ResponseAuthServer> fetchAuthServer(String authServerToken);
}
