package rest.api;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;

import lh.f_2;
import lh.s_2;

import od.k_2;

public interface AuthServerApi {
	/**
	 * The parameter name must match the {accessCode} placeholder in the path.
	 */
	@f_2("remotecall/{accessCode}")
	k_2<ResponseAuthServer> fetchAuthServer(
			@s_2("accessCode") String accessCode
	);
}
