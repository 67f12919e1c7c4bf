package app.remote;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList;

import od.w_2;

public interface TermsApi {

  /**
   * The terms list needs the auth server and a language. The content is fetched by URL as a
   * string.
   */
  w_2<ResponseTermsList> fetchTerms(ResponseAuthServer authServer,
      String language);

  w_2<String> fetchTermsContent(String url);
}
