/*
 * Reacts to one-shot events from AssistantViewModel about whether remote control through an
 * accessibility plugin is possible. Each event leads to a navigation (PIN screen, in-app install
 * screen, permissions screen), an external activity, or a non-cancelable dialog whose Boolean
 * answer picks the next step. onResume asks the view model to re-check control, and that check is
 * what emits these events. Dialog subscriptions live in disposables until onDestroy, except the
 * update dialog, which uses the base class's destroy-scoped set. The controlGranted flag carries
 * state between enable-accessibility events, and the view model comes from a chain of small
 * provider lambdas scoped to this fragment.
 */
package app.assistant2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.adapters.FragmentHelper;
import app.adapters.SingleEventLiveData;
import app.databinding.AssistantBinding;
import app.remote.PreferenceStore;

import com.raltetix.android.plugin.library.PackageUtil;
import com.raltetix.android.plugin.library.RsAccessibilityManager;
import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.scene.pin.PinFragment;
import com.raltetix.remotecall.rtc.host.service.ControlStateService;
import com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel;

import control.GetPermissionsFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Single;


import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The base class is given AssistantBinding and AssistantViewModel, and it calls back into
 * getLayoutId, getBindingVariableId, createViewModel and onBindView.
 */
public final class AssistantFragment extends BaseBindingFragment<AssistantBinding, AssistantViewModel> {
    public static final Companion2 Companion = new Companion2(null);
    public static final int STABILITY = 8;

    /**
     * Must be assigned by outside code before installAssistantPlugin runs, because
     * getSettingsRepository throws while this is still null.
     */
    public PreferenceStore settingsRepository;
    /**
     * Holds the subscriptions of the limitation, not-supported and enable-accessibility dialogs;
     * onDestroy disposes it once, and in RxJava a disposed CompositeDisposable disposes anything
     * added to it later right away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts false for each new fragment instance. The first enable-accessibility event sets it to
     * true, so that event and every later one take different branches in
     * onViewModelBound$lambda$5.
     */
    private boolean controlGranted;

    public static final class Companion2 {
        private Companion2() {
        }

        /**
         * Gives the fragment an empty Bundle, so getArguments is non-null even though nothing is
         * put in it.
         */
        public final AssistantFragment newInstance() {
            AssistantFragment fragment = new AssistantFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        /**
         * The marker argument is ignored; the static Companion field passes null here only to
         * reach the private constructor.
         */
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the same fragment on every call; createViewModel uses it as the owner producer,
     * which scopes the view model to this fragment and not to its activity.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    /**
     * Casts whatever the wrapped producer returns to ViewModelStoreOwner; createViewModel wraps
     * this in a lazy, so the producer runs at most once.
     */
    public static final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 block;

        public StoreOwnerProvider(Function0 block) {
            super(0);
            this.block = block;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) block.invoke();
        }
    }

    /**
     * Reads the store from the lazily resolved owner on each call, which forces the owner lazy the
     * first time.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy lazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Picks creation extras in this order: the explicit producer's non-null result, then the
     * owner's default extras if it offers them, otherwise CreationExtras.Empty.
     */
    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Lazy lazy;

        public CreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.lazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            if (producer != null) {
                CreationExtras result = (CreationExtras) producer.invoke();
                if (result != null) {
                    return result;
                }
            }
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
            HasDefaultViewModelProviderFactory ownerWithExtras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (ownerWithExtras != null) {
                return ownerWithExtras.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own. With the owner
     * being this fragment, as createViewModel sets it up, both paths give the fragment's default
     * factory.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy lazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
            HasDefaultViewModelProviderFactory ownerWithFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (ownerWithFactory != null) {
                ViewModelProvider.Factory factory = ownerWithFactory.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
            ViewModelProvider.Factory factory2 = fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory2, "defaultViewModelProviderFactory");
            return factory2;
        }
    }

    /**
     * Forwards the update dialog's answer to the emitter inside CheckUpdate: true for the Update
     * button and false for Cancel. Whatever subscribed to that emitter receives the decision.
     */
    static final class UpdateConfirmCallback extends Lambda implements Function1 {
        final AssistantViewModel.CheckUpdate update;

        UpdateConfirmCallback(AssistantViewModel.CheckUpdate update) {
            super(1);
            this.update = update;
        }

        public final void onResult(Boolean ok) {
            update.getEmitter().onSuccess(ok);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onResult((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the control-limitation dialog: true (Install) starts plugin installation and false
     * (Later) goes on to the PIN screen. A null answer fails the not-null check and throws.
     */
    static final class ConfirmCallback extends Lambda implements Function1 {
        final AssistantFragment fragment;

        ConfirmCallback(AssistantFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onResult(Boolean ok) {
            Intrinsics.checkNotNullExpressionValue(ok, "ok");
            if (ok.booleanValue()) {
                AssistantFragment.onInstallRequested(fragment);
            } else {
                AssistantFragment.goToPinScreen(fragment);
            }
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onResult((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Any error from the dialog stream finishes the whole host activity, not just this fragment.
     */
    static final class ErrorCallback extends Lambda implements Function1 {
        final AssistantFragment fragment;

        ErrorCallback(AssistantFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onError(Throwable th) {
            fragment.requireActivity().finish();
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onError((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the accessibility-not-enabled dialog: true (set permission) opens the accessibility
     * guide again and false (connect without control) goes to the PIN screen.
     */
    static final class PermissionCallback2 extends Lambda implements Function1 {
        final AssistantFragment fragment;

        PermissionCallback2(AssistantFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onResult(Boolean ok) {
            Intrinsics.checkNotNullExpressionValue(ok, "ok");
            if (ok.booleanValue()) {
                AssistantFragment.requestAccessibilityGuide(fragment);
            } else {
                AssistantFragment.goToPinScreen(fragment);
            }
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onResult((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * The answer is ignored, so OK and an empty result (mapped to false upstream) both lead to the
     * PIN screen.
     */
    static final class DismissCallback extends Lambda implements Function1 {
        final AssistantFragment fragment;

        DismissCallback(AssistantFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onResult(Boolean ok) {
            AssistantFragment.goToPinScreen(fragment);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onResult((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same error handling as ErrorCallback, used by the not-supported dialog.
     */
    static final class ErrorFinishCallback extends Lambda implements Function1 {
        final AssistantFragment fragment;

        ErrorFinishCallback(AssistantFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onError(Throwable th) {
            fragment.requireActivity().finish();
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onError((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * These static helpers give the callback classes and event lambdas access to private methods
     * and fields; each only forwards to the instance member it names.
     */
    public static final void goToPinScreen(AssistantFragment assistantFragment) {
        assistantFragment.navigateToPin();
    }

    public static final CompositeDisposable getDisposables(AssistantFragment $this) {
        return $this.disposables;
    }

    public static final boolean isControlGranted(AssistantFragment $this) {
        return $this.controlGranted;
    }

    public static final void onInstallRequested(AssistantFragment assistantFragment) {
        assistantFragment.installAssistantPlugin();
    }

    public static final void requestAccessibilityGuide(AssistantFragment assistantFragment) {
        assistantFragment.openAccessibilitySettings();
    }

    public static final void setControlGranted(AssistantFragment assistantFragment, boolean granted) {
        assistantFragment.controlGranted = granted;
    }

    public static final void onUpdateAvailable(AssistantFragment assistantFragment, AssistantViewModel.CheckUpdate checkUpdate) {
        assistantFragment.showUpdateDialog(checkUpdate);
    }

    private final void navigateToPin() {
        FragmentHelper.navigate$default(this, PinFragment.Factory.create(), null, 2, null);
    }

    /**
     * Uses the in-app install fragment when the stored setting disables the store or PackageUtil
     * finds no store on the device. Otherwise it starts the install intent from
     * RsAccessibilityManager. It reads settingsRepository, so that field must already be set.
     */
    private final void installAssistantPlugin() {
        if (getSettingsRepository().getNoPlayStore() || !PackageUtil.INSTANCE.hasPlayStore(requireContext())) {
            FragmentHelper.navigate$default(this, new AssistantInstallFragment(), null, 2, null);
        } else {
            startActivity(RsAccessibilityManager.Companion.getPluginInstallIntent());
        }
    }

    /**
     * Builds an explicit intent for the plugin's MainActivity with a custom action and passes this
     * app's MainActivity component under extra.component. The resolve check below chooses between
     * that intent and the system screen.
     */
    private final void openAccessibilitySettings() {
        PackageManager manager = requireContext().getPackageManager();
        Intent intent = new Intent("com.raltetix.REMOTE_GUIDE");
        intent.setComponent(new ComponentName("com.raltetix.android.plugin.assistant", "com.raltetix.android.plugin.assistant.MainActivity"));
        intent.putExtra("extra.component", new ComponentName(requireContext().getApplicationContext(), MainActivity.class));
        intent.addFlags(268435456);
        // Falls back to the system accessibility settings when nothing resolves the guide intent.
        Intent result = (Build.VERSION.SDK_INT >= 33
                ? manager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(131072L))
                : manager.resolveActivity(intent, 131072)) == null
                ? new Intent("android.settings.ACCESSIBILITY_SETTINGS")
                : intent;
        startActivity(result);
    }

    /**
     * Shows a non-cancelable dialog with Cancel (false) and Update (true), so only a button press
     * ends it. toSingle turns the dialog result into a Single whose value goes through
     * UpdateConfirmCallback to the CheckUpdate emitter.
     */
    private final void showUpdateDialog(AssistantViewModel.CheckUpdate update) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        DialogBuilder title = new DialogBuilder<>(context, null, 2, null).setTitle(getString(R.string.assistant_update_title));
        String messageText = getString(R.string.assistant_update_message);
        Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.assistant_update_message)");
        DialogBuilder message = title.setMessage(messageText);
        String cancelText = getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel)");
        DialogBuilder cancel = message.addButton(cancelText, Boolean.FALSE, false);
        String updateText = getString(R.string.update);
        Intrinsics.checkNotNullExpressionValue(updateText, "getString(R.string.update)");
        DialogBuilder update2 = cancel.addButton(updateText, Boolean.TRUE, true);
        Single<Boolean> single = update2.setCancelable(false).show().toSingle();
        Intrinsics.checkNotNullExpressionValue(single, "Builder<Boolean>(require\u2026)\n            .toSingle()");
        UpdateConfirmCallback confirmCallback = new UpdateConfirmCallback(update);
        Disposable disposable = single.subscribe(value -> confirmCallback.invoke(value));
        // Added to getDisposablesOnFragmentDestroyed(), not to disposables.
        getDisposablesOnFragmentDestroyed().add(disposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().checkControl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assistant;
    }

    @Override
    public Integer getBindingVariableId() {
        return 10;
    }

    /**
     * The store and factory providers share one owner lazy, so the owner is resolved once.
     * LazyThreadSafetyMode.NONE skips locking and relies on access from a single thread.
     */
    @Override
    public Lazy<AssistantViewModel> createViewModel() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        return FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AssistantViewModel.class), new ViewModelStoreProvider(lazy), new ViewModelFactoryProvider(this, lazy));
    }

    /**
     * Throws UninitializedPropertyAccessException when the field is null; the trailing return null
     * is never reached.
     */
    public final PreferenceStore getSettingsRepository() {
        PreferenceStore preferenceStore = settingsRepository;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
        return null;
    }

    @Override
    public void onBindView(AssistantViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        SingleEventLiveData<Void> unsupportedEvent = viewModel.getUnsupportedEvent();
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        unsupportedEvent.observe(owner, new FunctionObserver(event -> onViewModelBound$lambda$0(this, (Void) event)));
        SingleEventLiveData<Void> installPluginEvent = viewModel.getInstallPluginEvent();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner2, "viewLifecycleOwner");
        installPluginEvent.observe(owner2, new FunctionObserver(event -> onViewModelBound$lambda$1(this, (Void) event)));
        SingleEventLiveData<Void> openSettingsEvent = viewModel.getOpenSettingsEvent();
        LifecycleOwner owner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner3, "viewLifecycleOwner");
        openSettingsEvent.observe(owner3, new FunctionObserver(event -> onViewModelBound$lambda$2(this, (Void) event)));
        SingleEventLiveData<Void> enableAccessibilityEvent = viewModel.getEnableAccessibilityEvent();
        LifecycleOwner owner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner4, "viewLifecycleOwner");
        enableAccessibilityEvent.observe(owner4, new FunctionObserver(event -> onViewModelBound$lambda$5(this, (Void) event)));
        SingleEventLiveData<Void> notSupportedEvent = viewModel.getNotSupportedEvent();
        LifecycleOwner owner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner5, "viewLifecycleOwner");
        notSupportedEvent.observe(owner5, new FunctionObserver(event -> onViewModelBound$lambda$7(this, (Void) event)));
        SingleEventLiveData<Void> pluginEnabledEvent = viewModel.getPluginEnabledEvent();
        LifecycleOwner owner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner6, "viewLifecycleOwner");
        pluginEnabledEvent.observe(owner6, new FunctionObserver(event -> onViewModelBound$lambda$9(this, (Void) event)));
        SingleEventLiveData<AssistantViewModel.CheckUpdate> checkUpdateEvent = viewModel.getCheckUpdateEvent();
        LifecycleOwner owner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner7, "viewLifecycleOwner");
        checkUpdateEvent.observe(owner7, new FunctionObserver(event -> onViewModelBound$lambda$10(this, (AssistantViewModel.CheckUpdate) event)));
    }

    /**
     * Unsupported case: starts ControlStateService and then continues to the PIN screen without
     * plugin control.
     */
    private static Unit onViewModelBound$lambda$0(AssistantFragment this$0, Void event) {
        this$0.requireContext().startService(new Intent(this$0.requireContext(), ControlStateService.class));
        goToPinScreen(this$0);
        return Unit.INSTANCE;
    }

    private static Unit onViewModelBound$lambda$1(AssistantFragment this$0, Void event) {
        onInstallRequested(this$0);
        return Unit.INSTANCE;
    }

    /**
     * Offers to install the plugin. Later gives false and Install gives true;
     * defaultIfEmpty(false) treats a dialog that ends without a value as Later. ConfirmCallback
     * turns the answer into install or PIN, and ErrorCallback finishes the activity on error.
     */
    private static Unit onViewModelBound$lambda$2(AssistantFragment this$0, Void event) {
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        DialogBuilder title = new DialogBuilder<>(context, null, 2, null).setTitle(this$0.getString(R.string.assistant_control_limitation));
        String messageText = this$0.getString(R.string.assistant_control_unavailable);
        Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.assistant_control_unavailable)");
        DialogBuilder message = title.setMessage(messageText);
        String laterText = this$0.getString(R.string.assistant_install_later);
        Intrinsics.checkNotNullExpressionValue(laterText, "getString(R.string.assistant_install_later)");
        DialogBuilder later = DialogBuilder.addButton$default(message, laterText, Boolean.FALSE, false, 4, null);
        String installText = this$0.getString(R.string.assistant_install);
        Intrinsics.checkNotNullExpressionValue(installText, "getString(R.string.assistant_install)");
        DialogBuilder install = later.addButton(installText, Boolean.TRUE, true);
        Single<Boolean> single = install.setCancelable(false).show().defaultIfEmpty(false);
        ConfirmCallback confirmCallback = new ConfirmCallback(this$0);
        Consumer confirmConsumer = value -> onViewModelBound$lambda$2$lambda$3(confirmCallback, value);
        ErrorCallback errorCallback = new ErrorCallback(this$0);
        Disposable disposable = single.subscribe(confirmConsumer, value -> onViewModelBound$lambda$2$lambda$4(errorCallback, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "override fun onBindView(\u2026pup(it) }\n        }\n    }");
        this$0.disposables.add(disposable);
        return Unit.INSTANCE;
    }

    /**
     * Adapts an Rx Consumer call to the Function1 callback; the same pattern repeats for the other
     * dialog callbacks below.
     */
    private static void onViewModelBound$lambda$2$lambda$3(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    private static void onViewModelBound$lambda$2$lambda$4(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    /**
     * Example: on the first event controlGranted is false, so the guide opens directly and the
     * flag becomes true. If a later resume check reports accessibility still off, the event
     * arrives again and this time shows the two-button dialog handled by PermissionCallback2.
     */
    private static Unit onViewModelBound$lambda$5(AssistantFragment this$0, Void event) {
        if (this$0.controlGranted) {
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            DialogBuilder title = new DialogBuilder<>(context, null, 2, null).setTitle(this$0.getString(R.string.assistant_control_limitation));
            String messageText = this$0.getString(R.string.guide_accessibility_not_enabled);
            Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.guide…ccessibility_not_enabled)");
            DialogBuilder message = title.setMessage(messageText);
            String permissionText = this$0.getString(R.string.set_permission);
            Intrinsics.checkNotNullExpressionValue(permissionText, "getString(R.string.set_permission)");
            DialogBuilder permissions = message.addButton(permissionText, Boolean.TRUE, true);
            String connectText = this$0.getString(R.string.connect_without_control);
            Intrinsics.checkNotNullExpressionValue(connectText, "getString(R.string.connect_without_control)");
            DialogBuilder connect = permissions.addButton(connectText, Boolean.FALSE, true);
            // Both buttons dismiss the dialog, and cancelling by other means is disabled, so the
            // answer is only ever true or false.
            Single<Boolean> single = connect.setCancelable(false).show().toSingle();
            PermissionCallback2 permissionCallback = new PermissionCallback2(this$0);
            Disposable disposable = single.subscribe(value -> onViewModelBound$lambda$5$lambda$6(permissionCallback, value));
            Intrinsics.checkNotNullExpressionValue(disposable, "override fun onBindView(\u2026pup(it) }\n        }\n    }");
            this$0.disposables.add(disposable);
        } else {
            // The flag is set only after the guide launch returns, so an exception from
            // startActivity leaves it false.
            requestAccessibilityGuide(this$0);
            this$0.controlGranted = true;
        }
        return Unit.INSTANCE;
    }

    private static void onViewModelBound$lambda$5$lambda$6(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    /**
     * Device cannot be controlled: a single OK button with defaultIfEmpty(false), so every outcome
     * except an error leads to the PIN screen, and an error finishes the activity.
     */
    private static Unit onViewModelBound$lambda$7(AssistantFragment this$0, Void event) {
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        DialogBuilder title = new DialogBuilder<>(context, null, 2, null).setTitle(this$0.getString(R.string.assistant_control_limitation));
        String messageText = this$0.getString(R.string.assistant_device_not_support);
        Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.assistant_device_not_support)");
        DialogBuilder message = title.setMessage(messageText);
        String okText = this$0.getString(R.string.assistant_ok);
        Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.assistant_ok)");
        DialogBuilder ok = message.addButton(okText, Boolean.TRUE, true);
        Single<Boolean> single = ok.setCancelable(false).show().defaultIfEmpty(false);
        DismissCallback dismissCallback = new DismissCallback(this$0);
        Consumer dismissConsumer = value -> onViewModelBound$lambda$7$lambda$8(dismissCallback, value);
        ErrorFinishCallback errorFinishCallback = new ErrorFinishCallback(this$0);
        Disposable disposable = single.subscribe(dismissConsumer, value -> onViewModelBound$lambda$7$lambda$11(errorFinishCallback, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "override fun onBindView(\u2026pup(it) }\n        }\n    }");
        this$0.disposables.add(disposable);
        return Unit.INSTANCE;
    }

    private static void onViewModelBound$lambda$7$lambda$8(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    private static void onViewModelBound$lambda$7$lambda$11(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    /**
     * Once the plugin is enabled, the flow moves on to the permissions screen.
     */
    private static Unit onViewModelBound$lambda$9(AssistantFragment this$0, Void event) {
        FragmentHelper.navigate$default(this$0, GetPermissionsFragment.Companion.newInstance(), null, 2, null);
        return Unit.INSTANCE;
    }

    /**
     * A null CheckUpdate payload is ignored, so the update dialog appears only when there is an
     * emitter to answer.
     */
    private static Unit onViewModelBound$lambda$10(AssistantFragment this$0, AssistantViewModel.CheckUpdate checkUpdate) {
        if (checkUpdate != null) {
            onUpdateAvailable(this$0, checkUpdate);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }
}
