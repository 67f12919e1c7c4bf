package app.remote;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import od.w_2;

public interface RoomApi {

  /**
   * enterRoom needs the ResponseAuthServer that AuthApi fetches, while fetchRoomInfo needs only
   * the key.
   */
  w_2<ResponseRoomInformation> enterRoom(String connectKey,
      ResponseAuthServer authServer);

  w_2<ResponseRoomInformation> fetchRoomInfo(
      String connectKey);
}
