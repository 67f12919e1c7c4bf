package usecase;

import app.rtc.session.GetRoomInfoResponse;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import gf.l_2;

import hf.p_2;
import hf.q_2;

final class RoomInfoMapper extends q_2<GetRoomInfoResponse> implements l_2<ResponseRoomInformation, GetRoomInfoResponse> {
  public static final RoomInfoMapper INSTANCE = new RoomInfoMapper();

  RoomInfoMapper() {
    super(1);
  }

  @Override
  public final GetRoomInfoResponse invoke(final ResponseRoomInformation roomInfo) {
    p_2.h(roomInfo, "roomInfo");
    Boolean agreeBeforeMobileSupport;
    // A missing agreeBeforeMobileSupport counts as true; the second argument is always null.
    return new GetRoomInfoResponse(roomInfo, null,
        (agreeBeforeMobileSupport = roomInfo.getAgreeBeforeMobileSupport()) != null
            ? agreeBeforeMobileSupport.booleanValue() : true);
  }
}
