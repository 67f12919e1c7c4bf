/*
 * Contract for starting a request from an activity and observing its RequestResult.
 */
package permission.request;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

public interface ResultRequester {
    Observable<RequestResult> request(Activity activity, int requestCode);
}
