package control;

import android.app.Activity;

import com.raltetix.android.plugin.library.RsAccessibilityManager;
import com.raltetix.control.Controllable;
import com.raltetix.control.assistant.AssistantControl;
import com.raltetix.control.notsupported.ControlNotSupported;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;

/**
 * Gives the controllable of this device (ControllablePermissionRequester asks it before requesting
 * the control permission). No vendor control SDK is present, so the answer is the SDK's
 * AssistantControl once the accessibility plugin is installed, else ControlNotSupported.
 */
public final class ControllableFactory {
    @Inject
    public ControllableFactory() {
    }

    public Single<Controllable> create(Activity activity) {
        return Single.fromCallable(() -> RsAccessibilityManager.Companion.isPluginInstalled(activity)
                ? new AssistantControl(activity) : new ControlNotSupported());
    }
}
