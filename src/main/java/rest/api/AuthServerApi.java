/*
 * Retrofit call that fetches auth server data for an access code placed in the URL path, returned
 * as an RxJava Maybe.
 */
package rest.api;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Maybe;

public interface AuthServerApi {
	@GET("remotecall/{accessCode}")
	Maybe<ResponseAuthServer> fetchAuthServer(
			@Path("accessCode") String accessCode
	);
}
