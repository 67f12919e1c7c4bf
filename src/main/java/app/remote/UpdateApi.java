package app.remote;

import app.rtc.session.ProceedUpdateParam;
import app.rtc.session.UpdateDataParam;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import od.b_2;
import od.w_2;

public interface UpdateApi {

  w_2<UpdateResponseData> checkUpdate(UpdateDataParam param);

  /**
   * startUpdate returns b_2, unlike checkUpdate's w_2 carrying data.
   */
  b_2 startUpdate(ProceedUpdateParam param);
}
