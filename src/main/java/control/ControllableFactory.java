package control;

import android.app.Activity;

import com.raltetix.control.Controllable;
import com.raltetix.control.notsupported.ControlNotSupported;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;

/**
 * Gives the controllable of this device (ControllablePermissionRequester asks it before requesting
 * the control permission). No vendor control SDK is present, so the answer is the SDK's
 * ControlNotSupported.
 */
public final class ControllableFactory {
    @Inject
    public ControllableFactory() {
    }

    public Single<Controllable> create(Activity activity) {
        return Single.fromCallable(ControlNotSupported::new);
    }
}
