package app.base2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.adapters.NetworkUtil;
import app.di.AssetManagerProvider;
import app.adapters.OverlayPermission;
import app.ar.RoomStartUseCase;
import app.di.RepositoryProvider;
import app.di.SecondaryRepositoryProvider;
import app.di.CoroutineScopeProvider;
import app.di.DialogModule;
import app.di.DevSettingsPreferencesProvider;
import app.di.DispatcherProvider;
import app.di.DrawOverlayForResultProvider;
import app.di.MediaProjectionForResultProvider;
import app.di.WaFactoryProvider;
import app.logging.Debugger;
import app.di.MousRetrofitProvider;
import app.di.PermissionPreferencesProvider;
import app.di.RetrofitServiceProvider;
import app.di.SchedulerPairProvider;
import app.di.ServerRetrofitProvider;
import app.di.SettingsPreferencesProvider;
import app.remote.AuthApi;
import app.remote.ConnectionState;
import app.remote.MediaControl;
import app.remote.PreferenceStore;
import app.remote.RoomApi;
import app.remote.TermsApi;
import app.remote.UpdateApi;
import app.repo.AuthRepository;
import app.remote.SessionController;
import app.repo.DevSettingsRepository;
import app.repo.PermissionRepository;
import app.repo.RoomRepository;
import app.repo.SettingsRepository;
import app.repo.TermsRepository;
import app.repo.UpdateRepository;
import about.ui.AboutFragment;
import app.assistant2.AssistantFragment;
import app.assistant2.AssistantInstallFragment;
import app.base.ShowStatusFragment;
import app.di.ControllableProvider;
import app.di.DrawOverlayLauncherProvider;
import app.di.EaServiceProvider;
import app.di.MediaProjectionLauncherProvider;
import app.filestatus.FileTransferFragment;
import app.splash.SplashFragment;
import app.splash.SplashFragmentInjector;
import control.ControllableFactory;
import control.DrawOverlaysPermissionDialog;
import control.FragmentSetters;
import control.GetPermissionsFragment;
import control.PermissionController;
import permission.ControllablePermissionRequester;
import app.fragment.DialogBinder;
import app.fragment.TermsOfAgreementFragment;
import app.settings.ServerAddressFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsFragmentInjector;
import app.adapters.Navigator;


import com.raltetix.remotecall.rtc.host.App;
import com.raltetix.remotecall.rtc.host.preferences.DevSettingsPreferences;
import com.raltetix.remotecall.rtc.host.scene.ActivityBinder;
import com.raltetix.remotecall.rtc.host.scene.RepositoryActivity;
import com.raltetix.remotecall.rtc.host.scene.UrlSchemeActivity;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivityFields;
import com.raltetix.remotecall.rtc.host.scene.pin.PinFragment;
import com.raltetix.remotecall.rtc.host.scene.pin.PinInjectionFields;
import com.raltetix.remotecall.rtc.host.scene.pin.MediaProjectionProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.PermissionLauncherProvider;
import com.raltetix.remotecall.rtc.host.preferences.PermissionPreferences;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;
import com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel;
import com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel;
import com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel;
import com.raltetix.remotecall.rtc.host.view_model.FileTransferViewModel;
import com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel;
import com.raltetix.remotecall.rtc.host.view_model.MainActivityViewModel;
import com.raltetix.remotecall.rtc.host.view_model.PinViewModel;
import com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel;
import com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel;
import com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel;
import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;
import com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;


import kotlinx.coroutines.CoroutineScope;
import app.repo.FtpRepositoryImpl;
import chat.SyroRioFtpDataSource;

import net.api.ApiServiceProvider;

import retrofit2.Retrofit;

import scheduling.SchedulerContainer;

import usecase.ConnectionStateUseCase;
import usecase.NetworkConnectionUseCase;
import usecase.ProjectionUseCase;
import usecase.RepositoryCallUseCase;
import usecase.RoomUseCase;
import usecase.TermsPolicyUseCase;
import usecase.UpdateUseCase;
import usecase.WifiRequiredUseCase;

/**
 * The app's singleton component, written out in the form Hilt generates
 * (DaggerApp_HiltComponents_SingletonC): the singleton bindings of the app/di modules, and the
 * activity-retained, activity, fragment and view-model components below it. The member injections
 * call the *Injector setter classes; view models are created from the map in ViewModelC.
 */
public final class AppSingletonComponent extends FragmentBase {
    private final ApplicationContextModule applicationContextModule;

    private final Provider<Context> contextProvider;
    private final Provider<SettingsPreferences> settingsPreferencesProvider;
    private final Provider<DevSettingsPreferences> devSettingsPreferencesProvider;
    private final Provider<PermissionPreferences> permissionPreferencesProvider;
    private final Provider<ApiServiceProvider> apiServiceProvider;
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<PermissionLauncherProvider> drawOverlayForResultProvider;
    private final Provider<MediaProjectionProvider> mediaProjectionForResultProvider;

    private AppSingletonComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
        this.settingsPreferencesProvider = DoubleCheck.provider(new SettingsPreferencesProvider(contextProvider));
        this.devSettingsPreferencesProvider = DoubleCheck.provider(new DevSettingsPreferencesProvider(contextProvider));
        this.permissionPreferencesProvider = DoubleCheck.provider(new PermissionPreferencesProvider(contextProvider));
        Provider<Retrofit> globalRetrofitProvider = DoubleCheck.provider(new ServerRetrofitProvider(settingsPreferencesProvider));
        Provider<Retrofit> mousRetrofitProvider = DoubleCheck.provider(new MousRetrofitProvider());
        this.apiServiceProvider = DoubleCheck.provider(new RetrofitServiceProvider(globalRetrofitProvider, mousRetrofitProvider));
        this.scopeProvider = DoubleCheck.provider(new CoroutineScopeProvider(new DispatcherProvider()));
        this.sessionControllerProvider = DoubleCheck.provider(() -> new FtpRepositoryImpl(application(), scopeProvider.get(), new SyroRioFtpDataSource()));
        // One launcher holder each, shared by PinFragment (which registers the launchers) and
        // PinViewModel's ProjectionUseCase (which launches them).
        this.drawOverlayForResultProvider = DoubleCheck.provider(new DrawOverlayForResultProvider(() -> new OverlayPermission(contextProvider.get())));
        this.mediaProjectionForResultProvider = DoubleCheck.provider(new MediaProjectionForResultProvider());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppSingletonComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppSingletonComponent(applicationContextModule);
        }
    }

    // ---- singleton bindings ----

    Context context() {
        return contextProvider.get();
    }

    Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    SettingsPreferences settingsPreferences() {
        return settingsPreferencesProvider.get();
    }

    ApiServiceProvider apiServiceProvider() {
        return apiServiceProvider.get();
    }

    PreferenceStore preferenceStore() {
        return new SettingsRepository(settingsPreferencesProvider.get(), apiServiceProvider.get());
    }

    ConnectionState connectionState() {
        return new DevSettingsRepository(devSettingsPreferencesProvider.get());
    }

    MediaControl mediaControl() {
        return new PermissionRepository(permissionPreferencesProvider.get(), settingsPreferencesProvider.get());
    }

    SchedulerContainer schedulers() {
        return SchedulerPairProvider.provide();
    }

    NetworkUtil networkUtil() {
        return new NetworkUtil(context());
    }

    AssetManager assetManager() {
        return AssetManagerProvider.provide(context());
    }

    UpdateApi updateApi() {
        return new UpdateRepository(context(), apiServiceProvider.get(), settingsPreferencesProvider.get());
    }

    TermsApi termsApi() {
        return new TermsRepository(apiServiceProvider.get(), assetManager());
    }

    RoomApi roomApi() {
        return new RoomRepository(apiServiceProvider.get(), schedulers());
    }

    AuthApi authApi() {
        return new AuthRepository(apiServiceProvider.get());
    }

    // ---- SingletonC entry points ----

    @Override
    public void inject(App app) {
        AppSettingsHelper.applySettings(app, settingsPreferencesProvider.get());
    }

    @Override
    public SessionController getDeviceRegistry() {
        return sessionControllerProvider.get();
    }

    @Override
    public CoroutineScope getScope() {
        return scopeProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder();
    }

    // ---- ActivityRetainedC ----

    private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedC();
        }
    }

    private final class ActivityRetainedC extends ServiceBase {
        @SuppressWarnings("rawtypes")
        private final Provider lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }
    }

    // ---- ActivityC ----

    private final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedC retained;
        private Activity activity;

        ActivityCBuilder(ActivityRetainedC retained) {
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityC(activity);
        }
    }

    private final class ActivityC extends BaseComponent {
        private final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(), getViewModelKeys(), new ViewModelCBuilder());
        }

        @Override
        public Set<String> getViewModelKeys() {
            return viewModelKeys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder();
        }

        @Override
        public void inject(RepositoryActivity repositoryActivity) {
            repositoryActivity.setDevSettingsRepository(connectionState());
        }

        @Override
        public void inject(UrlSchemeActivity urlSchemeActivity) {
            ActivityBinder.bindHost(urlSchemeActivity, preferenceStore());
        }

        @Override
        public void inject(MainActivity mainActivity) {
            mainActivity.setDevSettingsRepository(connectionState());
            MainActivityFields.setMainDependency(mainActivity, preferenceStore());
        }

    }

    // ---- FragmentC ----

    private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(fragment);
        }
    }

    private final class FragmentC extends ViewModelBase {
        private final Fragment fragment;

        FragmentC(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(), viewModelKeys(), new ViewModelCBuilder());
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
            SettingsFragmentInjector.injectSettingsStore(settingsFragment, connectionState());
            SettingsFragmentInjector.injectNavigator(settingsFragment, new Navigator());
            SettingsFragmentInjector.injectSettingsLoader(settingsFragment, mediaControl());
            SettingsFragmentInjector.injectPreferences(settingsFragment, settingsPreferencesProvider.get());
            SettingsFragmentInjector.injectSettingsRepository(settingsFragment, preferenceStore());
        }

        @Override
        public void injectServerAddressFragment(ServerAddressFragment serverAddressFragment) {
        }

        @Override
        public void inject(ShowStatusFragment showStatusFragment) {
        }

        @Override
        public void inject(AboutFragment aboutFragment) {
        }

        @Override
        public void injectAssistantFragment(AssistantFragment assistantFragment) {
            assistantFragment.settingsRepository = preferenceStore();
        }

        @Override
        public void injectAssistantInstallFragment(AssistantInstallFragment assistantInstallFragment) {
        }

        @Override
        public void inject(FileTransferFragment fileTransferFragment) {
        }

        @Override
        public void inject(GetPermissionsFragment getPermissionsFragment) {
            FragmentSetters.setPermissionHandler(getPermissionsFragment, new PermissionController(
                    new ControllablePermissionRequester(new ControllableFactory()),
                    ControllableProvider.provide(),
                    DialogModule.INSTANCE.provideTerminateDialog(),
                    DialogModule.INSTANCE.provideDebugErrorDialog(),
                    DialogModule.INSTANCE.provideAssistantErrorDialog(),
                    EaServiceProvider.provide(),
                    schedulers()));
            FragmentSetters.setDialogCallback(getPermissionsFragment, DialogModule.INSTANCE.provideNetworkDisconnectionDialog());
            FragmentSetters.setControllableSource(getPermissionsFragment, new OverlayPermission(context()));
            FragmentSetters.setEventSink(getPermissionsFragment, new DrawOverlaysPermissionDialog(new OverlayPermission(context())));
            FragmentSetters.setViewModel(getPermissionsFragment, preferenceStore());
        }

        @Override
        public void inject(PinFragment pinFragment) {
            PinInjectionFields.setLauncherProvider(pinFragment, DrawOverlayLauncherProvider.provide(drawOverlayForResultProvider.get()));
            PinInjectionFields.setMediaProjectionLauncherProvider(pinFragment, MediaProjectionLauncherProvider.provide(mediaProjectionForResultProvider.get()));
        }

        @Override
        public void attach(SplashFragment splashFragment) {
            SplashFragmentInjector.setDialogNetworkDisconnection(splashFragment, DialogModule.INSTANCE.provideNetworkDisconnectionDialog());
            SplashFragmentInjector.setDialogWarningWifi(splashFragment, DialogModule.INSTANCE.provideWifiWarningDialog());
        }

        @Override
        public void attachTo(TermsOfAgreementFragment termsOfAgreementFragment) {
            DialogBinder.setNetworkDisconnectionDialog(termsOfAgreementFragment, DialogModule.INSTANCE.provideNetworkDisconnectionDialog());
            DialogBinder.setNetworkDisconnectionDialogWithoutRetry(termsOfAgreementFragment, DialogModule.INSTANCE.provideNetworkDisconnectionDialogWithoutRetry());
            DialogBinder.setTermsErrorDialog(termsOfAgreementFragment, DialogModule.INSTANCE.provideTermsErrorDialog());
            DialogBinder.setTermsGuideDialog(termsOfAgreementFragment, DialogModule.INSTANCE.provideTermsGuideDialog());
        }
    }

    // ---- ViewModelC ----

    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelC(savedStateHandle);
        }
    }

    private final class ViewModelC extends ScreenBase {
        private final SavedStateHandle savedStateHandle;

        ViewModelC(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModelMap();
        }
    }

    /** The view models Hilt may create, keyed by class name, each built from the bindings above. */
    private Map<String, Provider<ViewModel>> viewModelMap() {
        MapBuilder<String, Provider<ViewModel>> map = MapBuilder.newMapBuilder(10);
        map.put(AboutViewModel.class.getName(), () -> new AboutViewModel(application()));
        map.put(AssistantViewModel.class.getName(), () -> new AssistantViewModel(application(), schedulers(), preferenceStore()));
        map.put(AssistantInstallViewModel.class.getName(), () -> new AssistantInstallViewModel(application(), preferenceStore()));
        map.put(ContentViewerViewModel.class.getName(), () -> new ContentViewerViewModel(application(),
                new NetworkConnectionUseCase(networkUtil(), schedulers()),
                new TermsPolicyUseCase(termsApi(), schedulers())));
        map.put(GetPermissionsViewModel.class.getName(), () -> new GetPermissionsViewModel(application(), mediaControl(),
                new NetworkConnectionUseCase(networkUtil(), schedulers())));
        map.put(PinViewModel.class.getName(), () -> new PinViewModel(application(),
                new RoomUseCase(roomApi(), authApi(), preferenceStore(), schedulers()),
                new ProjectionUseCase(mediaProjectionForResultProvider.get(), new RoomStartUseCase(), drawOverlayForResultProvider.get(), schedulers()),
                new NetworkConnectionUseCase(networkUtil(), schedulers()),
                settingsPreferencesProvider.get(),
                WaFactoryProvider.provide(),
                new Debugger() {
                },
                schedulers()));
        map.put(MainActivityViewModel.class.getName(), () -> new MainActivityViewModel(getDeviceRegistry(), mediaControl()));
        map.put(FileTransferViewModel.class.getName(), () -> new FileTransferViewModel(getDeviceRegistry()));
        map.put(SettingsViewModel.class.getName(), () -> new SettingsViewModel(application(), preferenceStore()));
        map.put(SupportResultViewModel.class.getName(), () -> new SupportResultViewModel(application()));
        map.put(ShowStatusViewModel.class.getName(), () -> new ShowStatusViewModel(application(), RepositoryProvider.provide(), connectionState(),
                mediaControl(), SecondaryRepositoryProvider.provide(), schedulers()));
        map.put(TermsOfAgreementViewModel.class.getName(), () -> new TermsOfAgreementViewModel(application(), termsApi(),
                new NetworkConnectionUseCase(networkUtil(), schedulers()),
                new ConnectionStateUseCase(networkUtil(), schedulers()),
                schedulers()));
        map.put(UpdateCheckViewModel.class.getName(), () -> new UpdateCheckViewModel(application(),
                new NetworkConnectionUseCase(networkUtil(), schedulers()),
                new WifiRequiredUseCase(networkUtil(), schedulers()),
                new UpdateUseCase(updateApi(), schedulers()),
                new RepositoryCallUseCase(updateApi(), schedulers())));
        return map.build();
    }

    private Set<String> viewModelKeys() {
        return viewModelMap().keySet();
    }
}
