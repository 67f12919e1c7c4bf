/*
 * Retrofit update check: model code, OS version, signed key and APK type are sent as query
 * parameters, and the answer arrives as an RxJava Single.
 */
package rest.api;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

public interface UpdateApi {
	@GET("wv/android/update_check")
	Single<UpdateResponseData> checkUpdate(
			@Query("model_code") String modelCode,
			@Query("os_version") String osVersion,
			@Query("signedkey") String signedKey,
			@Query("apkType") String apkType
	);
}
