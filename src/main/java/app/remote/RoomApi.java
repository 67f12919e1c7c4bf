/*
 * Both methods return room information for a connect key as an RxJava Single; enterRoom also takes
 * an auth server response.
 */
package app.remote;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import io.reactivex.rxjava3.core.Single;

public interface RoomApi {

  Single<ResponseRoomInformation> enterRoom(String connectKey,
      ResponseAuthServer authServer);

  Single<ResponseRoomInformation> fetchRoomInfo(
      String connectKey);
}
