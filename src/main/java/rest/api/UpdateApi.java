package rest.api;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import lh.f_2;
import lh.t_2;

import od.w_2;

public interface UpdateApi {
	/**
	 * The four quoted keys are fixed names, so renaming one changes the request.
	 */
	@f_2("wv/android/update_check")
	w_2<UpdateResponseData> checkUpdate(
			@t_2("model_code") String modelCode,
			@t_2("os_version") String osVersion,
			@t_2("signedkey") String signedKey,
			@t_2("apkType") String apkType
	);
}
