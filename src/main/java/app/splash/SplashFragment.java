/*
 * Splash screen that either goes straight to the permissions screen or runs an update check and
 * reacts to its outcomes. createViewModel builds a lazily created UpdateCheckViewModel whose store
 * and factory both come from one shared lazy owner, which resolves to this fragment. onBindView
 * starts the check and observes the view model with the view's lifecycle: completion moves on,
 * cancellation finishes the activity, and error, update, network and Wi-Fi emissions open dialogs.
 * The two dialog handler fields are filled from outside, as SplashFragmentInjector does, and must
 * be non-null before a network or Wi-Fi emission arrives.
 */
package app.splash;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder;
import com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel;

import app.adapters.FragmentHelper;
import config.BuildConfig;
import control.GetPermissionsFragment;
import app.databinding.UpdateCheckBindingBase;
import ui.dialog.DialogRequest;
import ui.dialog.RequestHandler;
import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;
import scene.common.TitledResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Single;

public final class SplashFragment extends BaseHiltFragment<UpdateCheckBindingBase, UpdateCheckViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public Integer getBindingVariableId() {
        return 10;
    }

    @Override
    public Lazy<UpdateCheckViewModel> createViewModel() {
        // The provider returns this fragment, so the owner lazy resolves to the fragment itself.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The lazy is not synchronized; both providers below read this one lazy, so they resolve
        // the same owner, and they resolve it only once.
        Lazy<ViewModelStoreOwner> lazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelOwnerProvider(fragmentProvider)
        );

        // The view model is created on first access of the returned Lazy, from the store and
        // factory of the resolved owner.
        return FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UpdateCheckViewModel.class),
                new ViewModelStoreProvider(lazy),
                new ViewModelFactoryProvider(this, lazy)
        );
    }

    /**
     * Read when the view model emits a network-check emitter; the handler is given a buttons
     * request carrying that emitter.
     */
    public ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> dialogNetworkDisconnection;

    public RequestHandler<DialogRequest.ContextRequest> dialogWarningWifi;

    public final ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> getDialogNetworkDisconnection() {
        return this.dialogNetworkDisconnection;
    }

    public final RequestHandler<DialogRequest.ContextRequest> getDialogWarningWifi() {
        return this.dialogWarningWifi;
    }

    @Override
    public void onBindView(UpdateCheckViewModel viewModel, Bundle savedInstanceState) {
        // With the NO_UPDATE build flag set, no observers are registered and the update check
        // never starts.
        if (BuildConfig.NO_UPDATE) {
            navigateToMain();
            return;
        }
        viewModel.checkForUpdate2();
        viewModel.getCompleteSignal().observe(getViewLifecycleOwner(), unit -> {
            navigateToMain();
        });
        viewModel.getCancelSignal().observe(getViewLifecycleOwner(), unit -> {
            // Cancellation closes the whole activity, not only this fragment.
            requireActivity().finish();
        });
        viewModel.getErrorMessage().observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(
                        new Function1() {
                            public final void onErrorMessage(String message) {
                                // Null messages are skipped, so no popup opens for them.
                                if (message != null) {
                                    setErrorPopup(message);
                                }
                            }

                            @Override
                            public Object invoke(Object p0) {
                                onErrorMessage((String) p0);
                                return Unit.INSTANCE;
                            }
                        }
                )
        );
        viewModel.getPackageCheckRequests().observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(
                        new Function1() {
                            public final void onUpdateRequest(Pair<String, ? extends MaybeEmitter<Boolean>> pair) {
                                if (pair != null) {
                                    // The pair carries the package id used to pick the message and
                                    // the emitter that receives the user's choice.
                                    setUpdatePopup(pair.getFirst(), pair.getSecond());
                                }
                            }

                            @Override
                            public Object invoke(Object p0) {
                                onUpdateRequest((Pair) p0);
                                return Unit.INSTANCE;
                            }
                        }
                )
        );
        viewModel.getNetworkCheckEmitter().observe(getViewLifecycleOwner(), emitter -> {
            if (emitter != null) {
                // The trailing 4, null is a default-argument mask that leaves the third argument
                // at its default; the emitter goes to the dialog so it can report the response.
                getDialogNetworkDisconnection().handle(new TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<>(requireContext(), emitter, null, 4, null));
            }
        });

        viewModel.getWifiCheckEmitter().observe(getViewLifecycleOwner(), emitter -> {
            if (emitter != null) {
                // The Wi-Fi warning gets a context request carrying the emitter, with no result
                // type attached.
                getDialogWarningWifi().handle(new DialogRequest.ContextRequest(requireContext(), emitter));
            }
        });
    }

    private void navigateToMain() {
        GetPermissionsFragment fragment = GetPermissionsFragment.Companion.newInstance();
        // Default-argument bridge: mask 2 leaves the third argument at its default.
        FragmentHelper.navigate$default(this, fragment, null, 2, null);
    }

    private void setErrorPopup(String errorMessage) {
        // Default-argument bridge: mask 2 leaves the second argument at its default.
        DialogBuilder<Boolean> dialog = new DialogBuilder<>(requireContext(), null, 2, null);
        // The popup has a single OK button that yields true and cannot be cancelled;
        // defaultIfEmpty turns a completion without a value into true as well.
        Single popupResult = dialog
                .setTitle(getString(R.string.update_error_title))
                .setMessage(getString(R.string.update_error_desc) + "\n" + errorMessage)
                .addButton(new TitledResponse<>(getString(R.string.ok), Boolean.TRUE, true))
                .setCancelable(false)
                .show()
                .defaultIfEmpty(Boolean.TRUE);
        Function1 onConfirm = new Function1() {
            public final void onConfirm(Boolean pressedButton) {
                // Any result, including the defaulted one, continues to the permissions screen.
                navigateToMain();
            }
            @Override public Object invoke(Object p0) { onConfirm((Boolean) p0); return Unit.INSTANCE; }
        };
        io.reactivex.rxjava3.functions.Consumer onSuccess = v -> onConfirm.invoke(v);
        // Errors from the dialog are swallowed, so on an error no navigation happens and the user
        // stays on the splash screen.
        Function1 onError = NoOpErrorHandler.INSTANCE;
        io.reactivex.rxjava3.disposables.Disposable subscription = popupResult.subscribe(onSuccess, e -> onError.invoke(e));
        // Adding the subscription to the destroy-scoped disposables ties it to the fragment's
        // life.
        getDisposablesOnFragmentDestroyed().add(subscription);
    }

    private void setUpdatePopup(String packageId, MaybeEmitter<Boolean> callback) {
        DialogBuilder<Boolean> dialog = new DialogBuilder<>(requireContext(), null, 2, null);
        // The message is the update description followed by the optional-update notice, which is
        // empty in forced-update builds.
        DialogBuilder<Boolean> describedDialog = dialog
                .setTitle(getString(R.string.alert_update_title))
                .setMessage(getUpdateDescription(this, packageId) + getMandatoryNoticeText(this));
        // Default-argument bridge: mask 4 leaves the highlight flag at its default.
        Single popupResult = DialogBuilder.addButton$default(describedDialog, getLaterButtonText(this), Boolean.FALSE, false, 4, null)
                .addButton(getUpdateButtonText(this), Boolean.TRUE, true)
                .setCancelable(false)
                .show()
                .defaultIfEmpty(Boolean.FALSE);
        // The user's choice goes back through the emitter the view model supplied.
        UpdateResultDelivery onSuccess = new UpdateResultDelivery(callback);
        // If the dialog fails, the activity is finished and the emitter receives nothing.
        Function1 onError = new Function1() {
            public final void onFinish(Throwable throwable) {
                requireActivity().finish();
            }
            @Override public Object invoke(Object p0) { onFinish((Throwable) p0); return Unit.INSTANCE; }
        };

        io.reactivex.rxjava3.functions.Consumer acceptFn = v -> onSuccess.invoke(v);
        io.reactivex.rxjava3.disposables.Disposable subscription = popupResult.subscribe(acceptFn, e -> onError.invoke(e));
        getDisposablesOnFragmentDestroyed().add(subscription);
    }

    private static CharSequence getAppName(SplashFragment splashFragment) {
        return splashFragment.requireContext().getApplicationInfo().loadLabel(splashFragment.requireContext().getPackageManager());
    }

    private static String getLaterButtonText(SplashFragment splashFragment) {
        // Forced-update builds label the decline button with the cancel text, other builds with
        // the later text.
        return splashFragment.getString(BuildConfig.FORCED_UPDATE ? R.string.cancel : R.string.btn_later_update);
    }

    private static String getUpdateButtonText(SplashFragment splashFragment) {
        return splashFragment.getString(R.string.btn_update);
    }

    private static String getMandatoryNoticeText(SplashFragment splashFragment) {
        // The notice is prefixed with a blank line so it sits apart from the description.
        return BuildConfig.FORCED_UPDATE ? "" : "\n\n" + splashFragment.getString(R.string.alert_update_is_no_mendatory);
    }

    private static String getUpdateDescription(SplashFragment splashFragment, String packageId) {
        // A package id other than this app's own gets a fixed message; this app's id gets a
        // description formatted with the app's label.
        return (isOtherPackage(packageId, splashFragment) ? splashFragment.getString(R.string.update_message_rsperm) : splashFragment.getString(R.string.alert_update_desc, getAppName(splashFragment)));
    }

    private static boolean isOtherPackage(String packageId, SplashFragment splashFragment) {
        // areEqual tolerates null, so a null package id counts as another package and gets the
        // fixed message.
        return !Intrinsics.areEqual(packageId, splashFragment.requireContext().getPackageName());
    }
}
