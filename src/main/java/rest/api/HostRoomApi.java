/*
 * Retrofit endpoints for the host. joinRoom posts room information as the request body and returns
 * the room's details. fetchLegalNotice requests the terms list for a locale code sent as a query
 * parameter. Both return RxJava Singles.
 */
package rest.api;

import com.raltetix.remotecall.rtc.host.rest.data.RequestRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

public interface HostRoomApi {
	@POST("wv/host/join")
	Single<ResponseRoomInformation> joinRoom(
			@retrofit2.http.Body RequestRoomInformation roomInfo
	);

	@GET("wv/mobile/legal_notice")
	Single<ResponseTermsList> fetchLegalNotice(
			@Query("localeCode") String localeCode
	);
}
