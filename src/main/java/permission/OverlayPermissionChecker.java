package permission;

import android.app.Activity;

import com.raltetix.remotecall.rtc.host.R;

import app.adapters.OverlayPermission;
import app.request.ActivitySingleFunction;

import od.a0_2;
import od.w_2;

import permission.request.RequestResult;
import permission.request.ResultRequester;

import scheduling.SchedulerContainer;

import te.z_2;

import java.util.NoSuchElementException;
import java.util.Objects;

/*
 * 현재 어플리케이션의 다른 앱 위에 그리기 권한을 확인하고, 그렇지 않다면 권한 요청을 한다.
 */
public final class OverlayPermissionChecker implements ActivitySingleFunction<z_2, Boolean> {
    private final ResultRequester drawOverlayHandler;
    private final OverlayPermission permission;
    private final SchedulerContainer scheduler;

    public OverlayPermissionChecker(ResultRequester drawOverlayHandler, OverlayPermission permission, SchedulerContainer scheduler) {
        this.drawOverlayHandler = drawOverlayHandler;
        this.permission = permission;
        this.scheduler = scheduler;
    }

    @Override
    public w_2<Boolean> request(Activity activity, z_2 data) {
        OverlayPermissionChecker overlayPermissionChecker = this;
        w_2<Boolean> deferred = w_2.k(() -> checkOrRequestOverlay(overlayPermissionChecker, activity));
        w_2<Boolean> granted = deferred.s(resultOk -> resultOk).F();
        // The scheduler transformer is applied last, so it covers the error mapping too.
        w_2<Boolean> result = granted.B(throwable -> mapPermissionError(activity, throwable)).i(this.scheduler.singleTransformer());
        return result;
    }

    private static final a0_2<Boolean> checkOrRequestOverlay(OverlayPermissionChecker checker, Activity activity) {
        // When overlays are already allowed, the handler is never launched and true is returned
        // directly.
        if (checker.permission.canDrawOverlays()) {
            return w_2.y(Boolean.TRUE);
        }
        // The handler result is compared with Granted, and canDrawOverlays is consulted again in
        // the fallback lambda.
        w_2<Boolean> single = checker.drawOverlayHandler.request(activity, -1).K(OverlayPermissionChecker::isGranted).h0(it -> checker.permission.canDrawOverlays()).N();
        return single;
    }

    private static final boolean isGranted(RequestResult it) {
        // Only the Granted instance counts. Any other result, including null, gives false.
        return Objects.equals(it, RequestResult.Granted.INSTANCE);
    }

    private static final a0_2<Boolean> mapPermissionError(Activity activity, Throwable it) {
        // Only NoSuchElementException is replaced with the permissions message. Every other error
        // passes through unchanged.
        Throwable exception = it instanceof NoSuchElementException ? new RuntimeException(activity.getString(R.string.permissions_message)) : it;
        return w_2.q(exception);
    }

}
