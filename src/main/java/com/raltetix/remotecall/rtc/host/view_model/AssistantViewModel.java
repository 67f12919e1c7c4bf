/*
 * Decides which event the assistant screen receives, from the global controller and an update
 * check against the configured server. checkControl branches on the controller type.
 * ControlNotSupported leads to a plugin-state check. AssistantControl leads to a chain of
 * callbacks wrapped in RxJava Maybes. Anything else goes straight to unsupportedEvent. The update
 * chain waits twice on outside answers: first the controller's shouldUpdate callback, then a
 * CheckUpdate whose MaybeEmitter an observer of checkUpdateEvent must resolve. Each path that
 * finishes calls clear() on one SingleEventLiveData, except a plugin that is not installed, which
 * posts nothing.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.adapters.ControllableHolder;
import app.adapters.SingleEventLiveData;
import app.remote.PreferenceStore;
import app.viewmodel.BaseViewModel;

import com.raltetix.android.plugin.library.RsAccessibilityManager;
import com.raltetix.control.Controllable;
import com.raltetix.control.assistant.AssistantControl;
import com.raltetix.control.notsupported.ControlNotSupported;

import io.reactivex.rxjava3.disposables.Disposable;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;

import scheduling.SchedulerContainer;

import kotlin.Unit;

public final class AssistantViewModel extends BaseViewModel {

    /**
     * Marks result code 105 or 106 from startUpdate, which ErrorHandler turns into
     * pluginEnabledEvent.
     */
    private final class KnownStatusException extends Exception {
    }

    /**
     * Marks a declined update or any other result code; ErrorHandler maps it, like any unrelated
     * error, to unsupportedEvent.
     */
    private final class UnknownStatusException extends Exception {
    }

    private final Application application;

    private final String baseUrl;

    /**
     * Carries the pending update question; the Maybe behind it stays unresolved until an observer
     * calls onSuccess or onComplete on the emitter inside.
     */
    private final SingleEventLiveData<CheckUpdate> checkUpdateEvent;

    private final SingleEventLiveData enableAccessibilityEvent;

    private final SingleEventLiveData installPluginEvent;

    private final SingleEventLiveData notSupportedEvent;

    private final SingleEventLiveData openSettingsEvent;

    private final SingleEventLiveData pluginEnabledEvent;

    private final SchedulerContainer scheduler;

    private final PreferenceStore settingsRepository;

    private final SingleEventLiveData unsupportedEvent;

    /**
     * Wraps the emitter so it can travel through LiveData; equality and hash follow the emitter,
     * so two wrappers of the same emitter are equal.
     */
    public static final class CheckUpdate {

        private final MaybeEmitter<Boolean> emitter;

        public CheckUpdate(MaybeEmitter<Boolean> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            this.emitter = emitter;
        }

        public final MaybeEmitter<Boolean> getEmitter() {
            return this.emitter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CheckUpdate)) {
                return false;
            }
            CheckUpdate other = (CheckUpdate) o;
            if (Intrinsics.areEqual(this.emitter, other.emitter)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.emitter.hashCode();
        }

        @Override
        public String toString() {
            return "CheckUpdate(emitter=" + this.emitter + ')';
        }
    }

    public AssistantViewModel(Application application, SchedulerContainer scheduler, PreferenceStore settingsRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.application = application;
        this.scheduler = scheduler;
        this.settingsRepository = settingsRepository;
        this.openSettingsEvent = new SingleEventLiveData();
        this.installPluginEvent = new SingleEventLiveData();
        this.enableAccessibilityEvent = new SingleEventLiveData();
        this.unsupportedEvent = new SingleEventLiveData();
        this.pluginEnabledEvent = new SingleEventLiveData();
        this.notSupportedEvent = new SingleEventLiveData();
        this.checkUpdateEvent = new SingleEventLiveData();
        // The server address is read once, here. An address stored later is not picked up by this instance.
        this.baseUrl = (this.settingsRepository.getUseSsl() ? "https://" : "http://") + this.settingsRepository.getServerAddress();
    }

    /**
     * Reports whether this app's own manifest requests REQUEST_INSTALL_PACKAGES. Flag 4096 is
     * PackageManager.GET_PERMISSIONS, which requestedPermissions needs in order to be filled in.
     * API 33 and up pass it through PackageInfoFlags because the int overload is deprecated there.
     * A null permission array or a failed lookup gives false.
     */
    private final boolean canRequestInstall() {
        try {
            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), PackageManager.PackageInfoFlags.of(4096L));
            } else {
                packageInfo = this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 4096);
            }
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                String it = "android.permission.REQUEST_INSTALL_PACKAGES";
                int length = requestedPermissions.length;
                boolean found = false;
                int i = 0;
                // Linear scan that stops at the first match; e.g. for [INTERNET,
                // REQUEST_INSTALL_PACKAGES] it sets found at index 1.
                while (true) {
                    if (i < length) {
                        String element = requestedPermissions[i];
                        if (!Intrinsics.areEqual(element, it)) {
                            i++;
                        } else {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return found;
            }
        }
        catch (PackageManager.NameNotFoundException unused) {
        }
        return false;
    }

    /**
     * True when the named package is installed; false comes only from NameNotFoundException, whose
     * stack trace is printed.
     */
    private final boolean hasPlayStore() {
        try {
            this.application.getPackageManager().getPackageInfo("com.android.vending", 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Publishes the emitter instead of emitting a value, so the Maybe in buildShowAssistant only
     * ends when an observer answers through CheckUpdate.getEmitter().
     */
    private static final void postCheckUpdate$lambda$1(AssistantViewModel this$0, MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        this$0.checkUpdateEvent.postValue(new CheckUpdate(emitter));
    }

    /**
     * Asks the view whether to update. True continues into startAssistant, and false becomes
     * UnknownStatusException. An emitter completed without a value makes the Completable complete
     * with no update started.
     */
    private final Completable buildShowAssistant(AssistantControl controllable) {
        Maybe maybeEmitCheckUpdate = Maybe.create(emitter -> postCheckUpdate$lambda$1(this, emitter));
        final class AcceptHandler extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

            AcceptHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Boolean accept) {
                Intrinsics.checkNotNullParameter(accept, "accept");
                Logger2.debug("accept update: " + accept.booleanValue());
                if (accept.booleanValue()) {
                    return AssistantViewModel.startAssistant(AssistantViewModel.this, controllable);
                }
                return Completable.error(new UnknownStatusException());
            }
        }
        Function1 acceptHandler = new AcceptHandler();
        Completable flatMapCompletable = maybeEmitCheckUpdate.flatMapCompletable(o -> buildShowAssistant$lambda$2(acceptHandler, o));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "private fun showAssistan\u2026xception())\n            }");
        return flatMapCompletable;
    }

    private static final CompletableSource buildShowAssistant$lambda$2(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (CompletableSource) $tmp0.invoke(p0);
    }

    /**
     * UpdateListener feeds the controller's result code for this update into the Maybe.
     */
    private static final void buildStartAssistant$lambda$3(AssistantControl $controllable, AssistantViewModel this$0, MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter($controllable, "$controllable");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        $controllable.startUpdate(this$0.baseUrl, new UpdateListener(emitter));
    }

    /**
     * Every result code ends in an error, never in completion: 105 and 106 give
     * KnownStatusException and any other code gives UnknownStatusException. ErrorHandler in
     * checkAssistantUpdate then picks the event, e.g. 105 leads to pluginEnabledEvent and 0 to
     * unsupportedEvent.
     */
    private final Completable buildStartAssistant(AssistantControl controllable) {
        Maybe maybeEmitShouldUpdate = Maybe.create(emitter -> buildStartAssistant$lambda$3(controllable, this, emitter));
        final class ResultHandler extends Lambda<CompletableSource> implements Function1<Integer, CompletableSource> {

            ResultHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Integer result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Logger2.debug("result update: " + result.intValue());
                switch (result.intValue()) {
                    case 105:
                    case 106:
                        return Completable.error(new KnownStatusException());
                    default:
                        return Completable.error(new UnknownStatusException());
                }
            }
        }
        Function1 resultHandler = new ResultHandler();
        Completable flatMapCompletable = maybeEmitShouldUpdate.flatMapCompletable(o -> buildStartAssistant$lambda$4(resultHandler, o));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "private fun startAssista\u2026eption())\n        }\n    }");
        return flatMapCompletable;
    }

    private static final CompletableSource buildStartAssistant$lambda$4(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (CompletableSource) $tmp0.invoke(p0);
    }

    /**
     * Static bridges let the local handler classes reach the private builders.
     */
    public static final Completable showAssistant(AssistantViewModel $this, AssistantControl controllable) {
        return $this.buildShowAssistant(controllable);
    }

    public static final Completable startAssistant(AssistantViewModel $this, AssistantControl controllable) {
        return $this.buildStartAssistant(controllable);
    }

    /**
     * notSupportedEvent is chosen when the accessibility manager reports no support, or when the
     * store package is absent and install permission is not requested. Otherwise an installed
     * plugin leads to enableAccessibilityEvent if it is disabled and to pluginEnabledEvent if it
     * is enabled.
     */
    private final void checkPluginState() {
        RsAccessibilityManager.Companion companion = RsAccessibilityManager.Companion;
        SingleEventLiveData nextEvent;
        // && binds tighter than ||, so this reads !isSupported() || (!hasPlayStore() &&
        // !canRequestInstall()).
        if (!companion.isSupported() || !hasPlayStore() && !canRequestInstall()) {
            nextEvent = this.notSupportedEvent;
        } else {
            // A missing plugin posts no event here; installPluginEvent is raised only through
            // notifyInstallPlugin.
            if (!companion.isPluginInstalled(getApplication())) {
                return;
            }
            nextEvent = !companion.isPluginEnabled(getApplication()) ? this.enableAccessibilityEvent : this.pluginEnabledEvent;
        }
        nextEvent.clear();
    }

    public final SingleEventLiveData getNotSupportedEvent() {
        return this.notSupportedEvent;
    }

    public final SingleEventLiveData getEnableAccessibilityEvent() {
        return this.enableAccessibilityEvent;
    }

    public final SingleEventLiveData getUnsupportedEvent() {
        return this.unsupportedEvent;
    }

    public final SingleEventLiveData getInstallPluginEvent() {
        return this.installPluginEvent;
    }

    public final SingleEventLiveData getOpenSettingsEvent() {
        return this.openSettingsEvent;
    }

    public final SingleEventLiveData getPluginEnabledEvent() {
        return this.pluginEnabledEvent;
    }

    public final void notifyInstallPlugin() {
        this.installPluginEvent.clear();
    }

    public final void notifyOpenSettings() {
        this.openSettingsEvent.clear();
    }

    /**
     * Reads the process-wide controller on every call, so a controller replaced later is seen on
     * the next call. A null controller fails both instanceof tests and leads to unsupportedEvent.
     */
    public final void checkControl() {
        Controllable controllable = ControllableHolder.INSTANCE.getController();
        if (controllable instanceof ControlNotSupported) {
            checkPluginState();
        } else if (controllable instanceof AssistantControl) {
            checkAssistantUpdate((AssistantControl) controllable);
        } else {
            this.unsupportedEvent.clear();
        }
    }

    public final SingleEventLiveData<CheckUpdate> getCheckUpdateEvent() {
        return this.checkUpdateEvent;
    }

    /**
     * Asks the controller whether a newer version exists; true runs showAssistant and false
     * completes at once. The scheduler container's transformer is applied to the whole chain,
     * including showAssistant and startAssistant. The subscription is added to the base class's
     * disposables.
     */
    private final void checkAssistantUpdate(AssistantControl controllable) {
        Maybe maybeEmitShouldUpdate = Maybe.create(emitter -> checkAssistantUpdate$lambda$5(controllable, this, emitter));
        final class HasUpdateHandler extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

            HasUpdateHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Boolean hasUpdate) {
                Intrinsics.checkNotNullParameter(hasUpdate, "hasUpdate");
                Logger2.debug("has update: " + hasUpdate.booleanValue());
                if (hasUpdate.booleanValue()) {
                    return showAssistant(AssistantViewModel.this, controllable);
                }
                return Completable.complete();
            }
        }
        Function1 hasUpdateHandler = new HasUpdateHandler();
        Completable flatMapCompletable = maybeEmitShouldUpdate.flatMapCompletable(o -> checkAssistantUpdate$lambda$8(hasUpdateHandler, o)).compose(this.scheduler.completableTransformer());
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "private fun checkAssista\u2026.addTo(disposables)\n    }");
        final class ErrorHandler extends Lambda implements Function1 {

            ErrorHandler() {
                super(1);
            }

            public final void handleFailure(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Logger2.error(it);
                boolean unknownStatus = it instanceof UnknownStatusException;
                // Only KnownStatusException yields pluginEnabledEvent; UnknownStatusException and
                // every other throwable, such as one from the controller, yield unsupportedEvent.
                SingleEventLiveData nextEvent = (!unknownStatus && (it instanceof KnownStatusException)) ? AssistantViewModel.this.getPluginEnabledEvent() : AssistantViewModel.this.getUnsupportedEvent();
                nextEvent.clear();
            }

            @Override
            public Object invoke(Object p1) {
                handleFailure((Throwable) p1);
                return Unit.INSTANCE;
            }
        }
        final class CompleteHandler extends Lambda implements Function0 {

            CompleteHandler() {
                super(0);
            }

            public final void handleComplete() {
                // Completion means no update was reported, or the view completed the CheckUpdate
                // emitter without a value, and both lead to unsupportedEvent.
                AssistantViewModel.this.getUnsupportedEvent().clear();
            }

            @Override
            public Object invoke() {
                handleComplete();
                return Unit.INSTANCE;
            }
        }
        Disposable subscribe = flatMapCompletable.subscribe(() -> new CompleteHandler().invoke(), e -> new ErrorHandler().invoke(e));
        getDisposables().add(subscribe);
    }

    private static final void checkAssistantUpdate$lambda$5(AssistantControl $controllable, AssistantViewModel this$0, MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter($controllable, "$controllable");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // ShouldUpdateListener passes the callback's boolean into the Maybe.
        $controllable.shouldUpdate(this$0.baseUrl, new ShouldUpdateListener(emitter));
    }

    private static final CompletableSource checkAssistantUpdate$lambda$8(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (CompletableSource) $tmp0.invoke(p0);
    }
}
