/*
 * checkUpdate emits one UpdateResponseData for its parameters, while startUpdate only signals
 * completion or an error and carries no result value.
 */
package app.remote;

import app.rtc.session.ProceedUpdateParam;
import app.rtc.session.UpdateDataParam;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface UpdateApi {

  Single<UpdateResponseData> checkUpdate(UpdateDataParam param);

  /**
   * startUpdate returns Completable, unlike checkUpdate's Single carrying data.
   */
  Completable startUpdate(ProceedUpdateParam param);
}
