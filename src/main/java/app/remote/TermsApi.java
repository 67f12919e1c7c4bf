/*
 * Fetches the terms list for an auth server and language, and a document's text by URL.
 */
package app.remote;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList;

import io.reactivex.rxjava3.core.Single;

public interface TermsApi {

  Single<ResponseTermsList> fetchTerms(ResponseAuthServer authServer,
      String language);

  Single<String> fetchTermsContent(String url);
}
