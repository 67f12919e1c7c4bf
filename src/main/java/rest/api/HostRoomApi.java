package rest.api;

import com.raltetix.remotecall.rtc.host.rest.data.RequestRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList;

import lh.f_2;
import lh.o_2;
import lh.t_2;

import od.w_2;

/**
 * Each method maps to one server path, and each quoted string is the name the server reads the
 * value under.
 */
public interface HostRoomApi {
	@o_2("wv/host/join")
	w_2<ResponseRoomInformation> joinRoom(
			@lh.a_2 RequestRoomInformation roomInfo
	);

	@f_2("wv/mobile/legal_notice")
	w_2<ResponseTermsList> fetchLegalNotice(
			@t_2("localeCode") String localeCode
	);
}
