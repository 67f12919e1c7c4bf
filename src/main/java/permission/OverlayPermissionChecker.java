/*
 * Makes sure the app may draw over other apps, asking the user only when needed. request defers
 * checkOrRequestOverlay so the check runs again on each subscription, and it keeps only a true
 * result. The chain is subscribed on the container's work scheduler and delivers on its main
 * scheduler. When the permission is already present it succeeds at once; otherwise it waits for
 * the ResultRequester result and checks the permission again.
 */
package permission;

import android.app.Activity;

import com.raltetix.remotecall.rtc.host.R;

import app.adapters.OverlayPermission;
import app.request.ActivitySingleFunction;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import permission.request.RequestResult;
import permission.request.ResultRequester;

import scheduling.SchedulerContainer;

import kotlin.Unit;

import java.util.NoSuchElementException;
import java.util.Objects;

/*
 * 현재 어플리케이션의 다른 앱 위에 그리기 권한을 확인하고, 그렇지 않다면 권한 요청을 한다.
 */
public final class OverlayPermissionChecker implements ActivitySingleFunction<Unit, Boolean> {
    private final ResultRequester drawOverlayHandler;
    private final OverlayPermission permission;
    private final SchedulerContainer scheduler;

    public OverlayPermissionChecker(ResultRequester drawOverlayHandler, OverlayPermission permission, SchedulerContainer scheduler) {
        this.drawOverlayHandler = drawOverlayHandler;
        this.permission = permission;
        this.scheduler = scheduler;
    }

    @Override
    public Single<Boolean> request(Activity activity, Unit data) {
        OverlayPermissionChecker overlayPermissionChecker = this;
        Single<Boolean> deferred = Single.defer(() -> checkOrRequestOverlay(overlayPermissionChecker, activity));
        // A false value is dropped here, so the Single fails with NoSuchElementException.
        // mapPermissionError then turns that into the permissions message.
        Single<Boolean> granted = deferred.filter(resultOk -> resultOk).toSingle();
        Single<Boolean> result = granted.onErrorResumeNext(throwable -> mapPermissionError(activity, throwable)).compose(this.scheduler.singleTransformer());
        return result;
    }

    private static final SingleSource<Boolean> checkOrRequestOverlay(OverlayPermissionChecker checker, Activity activity) {
        if (checker.permission.canDrawOverlays()) {
            return Single.just(Boolean.TRUE);
        }
        // Results other than Granted are skipped, and the first Granted result triggers a fresh
        // canDrawOverlays check. A Granted result while canDrawOverlays still reports false ends
        // as false. A stream that completes without Granted fails with NoSuchElementException.
        Single<Boolean> single = checker.drawOverlayHandler.request(activity, -1).filter(OverlayPermissionChecker::isGranted).map(it -> checker.permission.canDrawOverlays()).firstOrError();
        return single;
    }

    private static final boolean isGranted(RequestResult it) {
        return Objects.equals(it, RequestResult.Granted.INSTANCE);
    }

    private static final SingleSource<Boolean> mapPermissionError(Activity activity, Throwable it) {
        // Other errors are passed on unchanged.
        Throwable exception = it instanceof NoSuchElementException ? new RuntimeException(activity.getString(R.string.permissions_message)) : it;
        return Single.error(exception);
    }

}
