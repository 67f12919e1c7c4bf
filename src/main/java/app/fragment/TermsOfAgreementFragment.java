/*
 * Shows the terms-of-agreement screen and turns its view model's one-shot events into dialogs,
 * activity finishing and calls on the activity-scoped main view model. onBindView decodes the room
 * info from the arguments, subscribes to the main view model's clear trigger and observes seven
 * event streams with the view lifecycle. It then initializes the view model and registers a back
 * callback. A back press asks the view model to cancel; the cancel event and the clear trigger
 * each remove the callback and call handleBackPressed. The four dialog handler fields must be set
 * before any dialog event arrives, because their getters throw when a field is unset.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.adapters.ControlDump;
import app.adapters.SingleEventLiveData;
import app.databinding.TermsOfAgreementBinding;
import app.rtc.session.GetRoomInfoResponse;

import com.raltetix.remotecall.rtc.host.view_model.MainActivityViewModel;
import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.dialog.ResultHandler;
import ui.dialog.TypedDialogRequest;

public final class TermsOfAgreementFragment extends InjectableFragment<TermsOfAgreementBinding, TermsOfAgreementViewModel> {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    /**
     * The main view model comes from the activity's store and is built with the activity's
     * factory, so this fragment shares the instance used by the activity and its other fragments.
     * It is created on the first getValue, not when the fragment is constructed.
     */
    private final Lazy mainViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ActivityStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    /**
     * The callback is enabled from creation but has no effect until onBindView adds it to the
     * activity dispatcher. A back press then asks the terms view model to cancel instead of
     * leaving directly.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            TermsOfAgreementFragment.termsViewModelOf(TermsOfAgreementFragment.this).cancelAgree();
        }
    };
    /**
     * These handlers are set from outside, through DialogBinder or by direct assignment. They are
     * read only through the getters below, which throw if a handler is still null.
     */
    public ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> networkDisconnectionDialog;
    public ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> networkDisconnectionDialogWithoutRetry;
    public ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> termsErrorDialog;
    public ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> termsGuideDialog;

    /**
     * Static accessors that the back callback and the local handler classes use to reach both view
     * models.
     */
    public static final MainActivityViewModel mainViewModelOf(TermsOfAgreementFragment fragment) {
        return fragment.getMainViewModel();
    }

    public static final TermsOfAgreementViewModel termsViewModelOf(TermsOfAgreementFragment fragment) {
        return fragment.getViewModel();
    }

    // Forwards a value from the clear trigger subscription to the handler
    private static final void invokeFunction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Builds the terms view model lazily in this fragment's own store. The owner Lazy resolves to
     * this fragment, and the store and factory providers read that one Lazy, with the factory
     * falling back to the fragment's default. LazyThreadSafetyMode.NONE skips locking, so the lazy
     * must be read from a single thread.
     */
    @Override
    public Lazy<TermsOfAgreementViewModel> createViewModel() {
        Lazy ownerLazy;
        Fragment fragment = this;
        Function0<Fragment> fragmentProvider = new FragmentProvider(fragment);
        ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(TermsOfAgreementViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(fragment, ownerLazy));
    }

    /**
     * Unregisters the back callback, which was added without a lifecycle owner, so the activity's
     * dispatcher stops calling into a fragment whose view is gone. A later onBindView adds it
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onBackPressedCallback.remove();
    }

    @Override
    public Integer getBindingVariableId() {
        return 10;
    }

    @Override
    public int getLayoutId() {
        return com.raltetix.remotecall.rtc.host.R.layout.fragment_terms_of_agreement;
    }

    public final OnBackPressedCallback getOnBackPressedCallback() {
        return this.onBackPressedCallback;
    }

    /**
     * Each getter returns its handler or throws UninitializedPropertyAccessException naming the
     * field. Because that call always throws, the return null after it is never reached.
     */
    public final ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> getNetworkDisconnectionDialog() {
        ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> resultHandler = this.networkDisconnectionDialog;
        if (resultHandler != null) {
            return resultHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkDisconnectionDialog");
        return null;
    }

    public final ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> getNetworkDisconnectionDialogWithoutRetry() {
        ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> resultHandler = this.networkDisconnectionDialogWithoutRetry;
        if (resultHandler != null) {
            return resultHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("networkDisconnectionDialogWithoutRetry");
        return null;
    }

    public final ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> getTermsErrorDialog() {
        ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> resultHandler = this.termsErrorDialog;
        if (resultHandler != null) {
            return resultHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("termsErrorDialog");
        return null;
    }

    public final ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> getTermsGuideDialog() {
        ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> resultHandler = this.termsGuideDialog;
        if (resultHandler != null) {
            return resultHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("termsGuideDialog");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Every observer and the clear trigger subscription are in place before viewModel.initialize
     * runs, so values emitted during initialization already have handlers. The back callback is
     * registered last.
     */
    @Override
    public void onBindView(final TermsOfAgreementViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Bundle arguments = getArguments();
        // With no arguments the server info is left unset. A missing room_info key gives a null
        // string, Gson's fromJson returns null for that, and setValue then receives null.
        if (arguments != null) {
            String string = arguments.getString("room_info");
            // This reverses the JSON encoding done in Companion.newInstance through
            // ControlDump.toJson, so both sides must agree on the shape of GetRoomInfoResponse.
            GetRoomInfoResponse getRoomInfoResponse = (GetRoomInfoResponse) new com.google.gson.Gson().fromJson(string, GetRoomInfoResponse.class);
            viewModel.getServerInfo().setValue(getRoomInfoResponse);
        }
        // The clear trigger comes from the activity-scoped main view model, so it can fire from
        // outside this screen. Each emission removes the back callback and calls
        // handleBackPressed.
        io.reactivex.rxjava3.core.Observable clearTrigger = getMainViewModel().getClearTrigger();
        final class ClearTriggerHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
            ClearTriggerHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Unit unit) {
                TermsOfAgreementFragment.this.getOnBackPressedCallback().remove();
                TermsOfAgreementFragment.this.handleBackPressed();
                return Unit.INSTANCE;
            }
        }
        final Function1 clearTriggerHandler = new ClearTriggerHandler();
        io.reactivex.rxjava3.disposables.Disposable subscribe = clearTrigger.subscribe(value -> invokeFunction(clearTriggerHandler, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "override fun onBindView(\u2026ackPressedCallback)\n    }");
        // The subscription goes into the container that is disposed when the fragment is
        // destroyed, not when its view is destroyed.
        getDisposablesOnFragmentDestroyed().add(subscribe);
        SingleEventLiveData<Void> cancelEvent = viewModel.getCancelEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // This takes the same steps as the clear trigger: unregister the back callback first, then
        // hand off to handleBackPressed.
        cancelEvent.observe(viewLifecycleOwner, new Observer<Void>() {
            @Override
            public void onChanged(Void value) {
                TermsOfAgreementFragment.this.getOnBackPressedCallback().remove();
                TermsOfAgreementFragment.this.handleBackPressed();
            }
        });
        SingleEventLiveData<Void> agreeEvent = viewModel.getAgreeEvent();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        final class AgreeHandler extends Lambda<Unit> implements Function1<Void, Unit> {
            AgreeHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Void value) {
                // Agreement is forwarded to the shared main view model; this fragment does not
                // navigate on its own.
                TermsOfAgreementFragment.mainViewModelOf(TermsOfAgreementFragment.this).onTermsAgreed();
                return Unit.INSTANCE;
            }
        }
        agreeEvent.observe(viewLifecycleOwner2, new FunctionObserver(new AgreeHandler()));
        SingleEventLiveData<Void> errorEvent = viewModel.getErrorEvent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // Any error event finishes the hosting activity, not just this fragment.
        errorEvent.observe(viewLifecycleOwner3, new Observer<Void>() {
            @Override
            public void onChanged(Void value) {
                TermsOfAgreementFragment.this.requireActivity().finish();
            }
        });
        SingleEventLiveData<io.reactivex.rxjava3.core.ObservableEmitter<Boolean>> termsEmitter = viewModel.getTermsEmitter();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        // The view model's Boolean emitter is passed into the retryable dialog request. A null
        // value shows no dialog.
        termsEmitter.observe(viewLifecycleOwner4, new Observer<io.reactivex.rxjava3.core.ObservableEmitter<Boolean>>() {
            @Override
            public final void onChanged(io.reactivex.rxjava3.core.ObservableEmitter<Boolean> emitter) {
                if (emitter != null) {
                    TermsOfAgreementFragment termsOfAgreementFragment = TermsOfAgreementFragment.this;
                    ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>> networkDisconnectionDialog = termsOfAgreementFragment.getNetworkDisconnectionDialog();
                    Context requireContext = termsOfAgreementFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    networkDisconnectionDialog.handle(new TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<>(requireContext, emitter, null, 4, null));
                }
            }
        });
        // Network events use the dialog without retry and carry a CompletableEmitter, whereas the
        // terms emitter above uses the retryable dialog with a Boolean emitter.
        SingleEventLiveData<io.reactivex.rxjava3.core.CompletableEmitter> networkEvents = viewModel.getNetworkEvents();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "viewLifecycleOwner");
        final class NetworkEventHandler extends Lambda<Unit> implements Function1<io.reactivex.rxjava3.core.CompletableEmitter, Unit> {
            NetworkEventHandler() {
                super(1);
            }

            @Override
            public Unit invoke(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
                if (emitter != null) {
                    TermsOfAgreementFragment termsOfAgreementFragment = TermsOfAgreementFragment.this;
                    ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> dialog = termsOfAgreementFragment.getNetworkDisconnectionDialogWithoutRetry();
                    Context requireContext = termsOfAgreementFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    dialog.handle(new TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest(requireContext, emitter, null, 4, null));
                }
                return Unit.INSTANCE;
            }
        }
        networkEvents.observe(viewLifecycleOwner5, new FunctionObserver(new NetworkEventHandler()));
        SingleEventLiveData<Pair<Throwable, io.reactivex.rxjava3.core.ObservableEmitter<Boolean>>> errorEmitter = viewModel.getErrorEmitter();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "viewLifecycleOwner");
        // The pair is split into the error to show and the Boolean emitter, and both go into one
        // value-emitter request for the terms error dialog.
        errorEmitter.observe(viewLifecycleOwner6, new Observer<Pair<? extends Throwable, ? extends io.reactivex.rxjava3.core.ObservableEmitter<Boolean>>>() {
            @Override
            public final void onChanged(Pair<? extends Throwable, ? extends io.reactivex.rxjava3.core.ObservableEmitter<Boolean>> pair) {
                if (pair != null) {
                    TermsOfAgreementFragment termsOfAgreementFragment = TermsOfAgreementFragment.this;
                    Throwable error = pair.component1();
                    io.reactivex.rxjava3.core.ObservableEmitter emitter = pair.component2();
                    ResultHandler<TypedDialogRequest.EmitterRequest.ValueEmitterRequest<Boolean, Throwable>> termsErrorDialog = termsOfAgreementFragment.getTermsErrorDialog();
                    Context requireContext = termsOfAgreementFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    termsErrorDialog.handle(new TypedDialogRequest.EmitterRequest.ValueEmitterRequest<>(requireContext, emitter, error));
                }
            }
        });
        // Guide events open the terms guide dialog with a CompletableEmitter. As with the other
        // dialogs, the handler field must be set by this point or getTermsGuideDialog throws.
        SingleEventLiveData<io.reactivex.rxjava3.core.CompletableEmitter> guideEvent = viewModel.getGuideEvent();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "viewLifecycleOwner");
        final class GuideEventHandler extends Lambda<Unit> implements Function1<io.reactivex.rxjava3.core.CompletableEmitter, Unit> {
            GuideEventHandler() {
                super(1);
            }

            @Override
            public Unit invoke(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
                if (emitter != null) {
                    TermsOfAgreementFragment termsOfAgreementFragment = TermsOfAgreementFragment.this;
                    ResultHandler<TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest> dialog = termsOfAgreementFragment.getTermsGuideDialog();
                    Context requireContext = termsOfAgreementFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    dialog.handle(new TypedDialogRequest.ConfirmRequest.ConfirmButtonsRequest(requireContext, emitter, null, 4, null));
                }
                return Unit.INSTANCE;
            }
        }
        guideEvent.observe(viewLifecycleOwner7, new FunctionObserver(new GuideEventHandler()));
        // This runs on every bind, so a recreated view initializes the view model again.
        viewModel.initialize();
        // The callback is registered without a LifecycleOwner, so it stays active until remove is
        // called in onDestroyView, by the cancel event or by the clear trigger.
        requireActivity().getOnBackPressedDispatcher().addCallback(this.onBackPressedCallback);
    }

    /** Same as Companion.newInstance, callable from Kotlin as TermsOfAgreementFragment.create(response). */
    public static TermsOfAgreementFragment create(GetRoomInfoResponse roomInfo) {
        return Companion.newInstance(roomInfo);
    }

    /**
     * The private constructor and the marker constructor leave the static Companion field as the
     * instance that callers use.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The room info is stored as JSON under room_info in the arguments bundle. It therefore
         * survives fragment recreation along with the arguments, and onBindView can decode it.
         */
        public final TermsOfAgreementFragment newInstance(GetRoomInfoResponse roomInfo) {
            Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
            TermsOfAgreementFragment termsOfAgreementFragment = new TermsOfAgreementFragment();
            Bundle bundle = new Bundle();
            bundle.putString("room_info", ControlDump.toJson(roomInfo));
            termsOfAgreementFragment.setArguments(bundle);
            return termsOfAgreementFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The first call creates or fetches the activity-scoped main view model. Calling it before the
     * fragment is attached throws from requireActivity inside the store provider.
     */
    private final MainActivityViewModel getMainViewModel() {
        return (MainActivityViewModel) this.mainViewModelDelegate.getValue();
    }
}
