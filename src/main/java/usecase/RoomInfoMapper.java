/*
 * Converts ResponseRoomInformation into GetRoomInfoResponse, passing null as the second argument.
 * A null agreeBeforeMobileSupport becomes true, so only an explicit false reaches the response as
 * false: null gives true, false gives false. RoomUseCase maps every room result through its one
 * shared instance.
 */
package usecase;

import app.rtc.session.GetRoomInfoResponse;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomInfoMapper extends Lambda<GetRoomInfoResponse> implements Function1<ResponseRoomInformation, GetRoomInfoResponse> {
  public static final RoomInfoMapper INSTANCE = new RoomInfoMapper();

  RoomInfoMapper() {
    super(1);
  }

  @Override
  public final GetRoomInfoResponse invoke(final ResponseRoomInformation roomInfo) {
    Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
    Boolean agreeBeforeMobileSupport;
    return new GetRoomInfoResponse(roomInfo, null,
        (agreeBeforeMobileSupport = roomInfo.getAgreeBeforeMobileSupport()) != null
            ? agreeBeforeMobileSupport.booleanValue() : true);
  }
}
