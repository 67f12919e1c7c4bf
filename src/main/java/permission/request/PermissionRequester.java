/*
 * Asks for the overlay permission by starting the intent from OverlayPermission through
 * RxActivityResult. The returned activity result is then turned into a RequestResult by
 * ResultMapper.
 */
package permission.request;

import android.app.Activity;

import app.adapters.OverlayPermission;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rx_activity_result2.RxActivityResult;

public final class PermissionRequester implements ResultRequester {
    private final OverlayPermission permission;

    public PermissionRequester(OverlayPermission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.permission = permission;
    }

    /**
     * Static bridge used by the map lambda. It checks that the mapper is non-null and casts the
     * mapper's result to RequestResult.
     */
    private static final RequestResult applyMapper(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (RequestResult)function1.invoke(object);
    }

    @Override
    public Observable<RequestResult> request(Activity activity, int REQUEST_CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The intent is started from the given activity, and its outcome arrives as an item on
        // this Observable.
        Observable obs = RxActivityResult.on(activity).startIntent(this.permission.getOverlayPermissionIntent());
        Function1 mapper = ResultMapper.INSTANCE;
        // Each result item becomes Granted or Denied according to ResultMapper.
        Observable<RequestResult> mapped = obs.map(o -> applyMapper(mapper, o));
        Intrinsics.checkNotNullExpressionValue(mapped, "on(activity)\n           \u2026se HandlerResult.FAILED }");
        return mapped;
    }
}
