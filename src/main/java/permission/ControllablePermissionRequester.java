/*
 * Gets a Controllable for the activity from the factory, asks it for permission, and emits that
 * same Controllable only when permission is confirmed. request chains the factory's Single into
 * requestAndCheck. requestAndCheck wraps the callback-based launchPermissionRequest in a Single,
 * drops a false result and maps a true one back to the controllable. A refusal or an error while
 * asking becomes an RcException whose message depends on the controllable's type. Errors from the
 * factory itself pass through unchanged. The Boolean input is not used.
 */
package permission;

import android.app.Activity;

import com.raltetix.control.Controllable;
import com.raltetix.control.ControllableType;
import com.raltetix.control.callback.PermissionCallback;
import com.raltetix.control.data.ControlResult;
import com.raltetix.remotecall.rtc.host.R;

import control.ControllableFactory;

import app.error.RcException;

import app.request.ActivitySingleFunction;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

/*
 * 실제 권한 요청 기능은 해당 Controllable 인스턴스에게 위임한다.
 */
public final class ControllablePermissionRequester implements ActivitySingleFunction<Boolean, Controllable> {
    public static final Companion Companion;
    private final ControllableFactory controllableFactory;

    /**
     * Bridges the callback into the emitter. Only the first result reaches the subscriber, and if
     * the callback never fires the Single never completes.
     */
    private static final void launchPermissionRequest(Controllable controllable, Activity activity, SingleEmitter<Boolean> emitter) {
        controllable.requestPermission(activity, "LICENSE-KEY-PLACEHOLDER", new PermissionCallback() {
            @Override
            public void onPermissionResult(ControlResult result) {
                // Only result code 100 counts as granted; any other code emits false.
                emitter.onSuccess(result.getCode() == 100);
            }
        });
    }

    static {
        Companion = new Companion();
        $stable = 8;
    }

    public ControllablePermissionRequester(ControllableFactory controllableFactory) {
        this.controllableFactory = controllableFactory;
    }

    @Override
    public Single<Controllable> request(Activity activity, Boolean data) {
        // The permission request starts only after the factory's Single succeeds, and it runs on
        // the Controllable that the factory produced.
        Single<Controllable> request = this.controllableFactory.create(activity).flatMap(controllable -> requestAndCheck(activity, controllable));
        return request;
    }

    private final Single<Controllable> requestAndCheck(Activity activity, Controllable controllable) {
        // A false result is filtered out, so toSingle fails with NoSuchElementException. The
        // handler below turns that into the same RcException as any other error raised while
        // asking.
        return Single.<Boolean>create(emitter -> launchPermissionRequest(controllable, activity, emitter))
                .filter(confirmed -> confirmed)
                .toSingle()
                .map(confirmed -> controllable)
                .onErrorResumeNext(throwable -> {
                    // 권한을 얻지 못하면 Knox 여부에 따라 안내 문구를 담은 오류로 바꾼다.
                    int stringRes = controllable.getType() == ControllableType.Knox
                            ? R.string.remote_support_cannot_be_started_as_use_of_knox_was_not_agreed
                            : R.string.terminate_app_due_to_failed_to_get_permissions;
                    return Single.error(new RcException(activity.getString(stringRes)));
                });
    }

    public static final class Companion {
        private Companion() {}
    }


    public static final int $stable;
}
