/*
 * Builds the application's object graph as a chain of nested components that each hand out
 * prepared objects. AppComponent.builder() takes the application module, and build() creates
 * AppComponentImpl, whose initialize() fills one se.a_2 field per app-wide dependency. From there
 * the chain runs e() to ActivityRetainedCBuilder, then ActivityRetainedCImpl.a() to
 * ActivityCBuilder, and ActivityCImpl hands out FragmentCBuilder through h() and ViewModelCBuilder
 * through g(). Each inner component keeps references to its outer impls and reads their provider
 * fields, so app-level objects reach activities, fragments and view models without being passed by
 * hand. Every SwitchingProvider turns an integer id into one construction expression, so the id
 * given in initialize() decides what a field produces.
 */
package app.base2;

import about.ui.AboutFragment;

import android.app.Activity;
import android.content.res.AssetManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.u0_2;

import api.ApiService;

import app.assistant2.AssistantFragment;

import chat.ChatFragment;
import chat.ChatFragment_MembersInjector;

import client.RemoteClient;
import client.RemoteClientImpl;

import com.raltetix.control.Controllable;
import com.raltetix.remotecall.rtc.host.App;
import com.raltetix.remotecall.rtc.host.preferences.DevSettingsPreferences;
import com.raltetix.remotecall.rtc.host.preferences.PermissionPreferences;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.scene.BaseActivity;
import com.raltetix.remotecall.rtc.host.scene.BaseActivity_MembersInjector;
import com.raltetix.remotecall.rtc.host.scene.UrlSchemeActivity;
import com.raltetix.remotecall.rtc.host.scene.UrlSchemeActivity_MembersInjector;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity_MembersInjector;
import com.raltetix.remotecall.rtc.host.scene.pin.LauncherProvider;
import com.raltetix.remotecall.rtc.host.scene.pin.PermissionLauncher;
import com.raltetix.remotecall.rtc.host.scene.pin.PinFragment;
import com.raltetix.remotecall.rtc.host.scene.pin.PinFragment_MembersInjector;
import com.raltetix.remotecall.rtc.host.scene.pin.PinLauncher;
import com.raltetix.remotecall.rtc.host.view.OverlayPermissionActivity;
import com.raltetix.remotecall.rtc.host.view.OverlayPermissionActivity_MembersInjector;
import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;
import com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel;
import com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel;
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;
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

import config.ControlConfig;

import content.ContentFragment;
import content.ContentFragment_MembersInjector;

import app.repo.AuthRepository;
import data.ChatRepositoryImpl;
import data.DevSettingsRepositoryImpl;
import app.repo.PermissionRepository;
import data.PinRepository;
import data.SessionRepositoryImpl;
import data.SettingsRepositoryImpl;
import app.repo.TermsRepository;
import app.repo.UpdateRepository;

import datasource.ChatDataSource;
import datasource.SessionDataSource;

import di.ProvideApiClientFactory;
import di.ProvideApiConverterFactory;
import di.ProvideApiServiceFactory;
import di.ProvideApplicationScopeFactory;
import di.ProvideAssetManagerFactory;
import di.ProvideControlConfigFactory;
import di.ProvideControllableFactory;
import di.ProvideDevSettingsPreferencesFactory;
import di.ProvideDispatcherFactory;
import di.ProvideErrorLoggerFactory;
import di.ProvideLogSinkFactory;
import di.ProvideNetworkUtilFactory;
import di.ProvidePermissionLauncherFactory;
import di.ProvidePermissionLauncherProviderFactory;
import di.ProvidePermissionPreferencesFactory;
import di.ProvidePinLauncherFactory;
import di.ProvidePinLauncherProviderFactory;
import di.ProvideSchedulersFactory;
import di.ProvideSettingsPreferencesFactory;
import di.ProvideStatusConfigFactory;
import di.ProvideStatusOptionsFactory;

import filelist.FileListFragment;
import filelist.FileListFragment_MembersInjector;

import flow.MainFlow;

import helper.DateFormatter;
import helper.FileTypeResolver;
import helper.KeyEventMapper;
import helper.MessageHelper;
import helper.PointMapper;
import helper.SizeFormatter;
import helper.TimeFormatter;
import helper.TouchEventMapper;

import ih.e0_2;

import interactor.OverlayInteractor;
import interactor.RemoteControlInteractor;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import log.ErrorLogger;
import app.logging.LogSink;

import overlay.OverlayController;

import permission.PermissionFragment;

import remote.ControlHandler;
import remote.OverlayPresenter;
import remote.RemoteControlFragment;
import remote.RemoteControlFragment_MembersInjector;
import remote.RemoteControlPresenter;

import app.repo.ChatRepository;
import app.repo.DevSettingsRepository;
import repository.SessionRepository;
import app.repo.SettingsRepository;

import result.ResultFragment;

import scheduler.Schedulers;

import app.settings.SettingsFragment;
import settings.SettingsFragment_MembersInjector;
import settings.SettingsInfoFragment;

import sf.l0_2;

import status.StatusFragment;
import status.StatusFragment_MembersInjector;
import status.StatusInfoFragment;

import terms.TermsFragment;

import usecase.CheckNetworkUseCase;
import usecase.ConnectUseCase;
import usecase.GetUpdateInfoUseCase;
import usecase.LaunchUseCase;
import usecase.LoadTermsUseCase;
import usecase.MainFlowPort;
import usecase.NetworkStateUseCase;
import usecase.NetworkTypeUseCase;
import usecase.UpdateAppUseCase;

import util.MessageDispatcher;
import util.NetworkUtil;
import permission.OverlayPermissionChecker;

import viewmodelkey.AboutViewModelKey;
import viewmodelkey.AssistantInstallViewModelKey;
import viewmodelkey.AssistantViewModelKey;
import viewmodelkey.ChattingViewModelKey;
import viewmodelkey.ContentViewerViewModelKey;
import viewmodelkey.FileTransferViewModelKey;
import viewmodelkey.GetPermissionsViewModelKey;
import viewmodelkey.MainActivityViewModelKey;
import viewmodelkey.PinViewModelKey;
import viewmodelkey.SettingsViewModelKey;
import viewmodelkey.ShowStatusViewModelKey;
import viewmodelkey.SupportResultViewModelKey;
import viewmodelkey.TermsOfAgreementViewModelKey;
import viewmodelkey.UpdateCheckViewModelKey;

/**
 * Exposes only the static builder() entry point, so the graph can only be created through Builder.
 */
public final class AppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single application module that every later jd.c_2.a and jd.b_2.a call in the
   * graph reads from.
   */
  public static final class Builder {
    private jd.a_2 applicationModule;

    private Builder() {
    }

    /**
     * Passes the argument through md.f_2.b, stores the result and returns this, so calls can be
     * chained before build().
     */
    public Builder applicationModule(jd.a_2 applicationModule) {
      this.applicationModule = md.f_2.b(applicationModule);
      return this;
    }

    /**
     * Hands the stored module and its class token to md.f_2.a before anything is constructed, then
     * builds the one AppComponentImpl that all nested components will point back to.
     */
    public AppSingletonComponent build() {
      md.f_2.a(applicationModule, jd.a_2.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  /**
   * Holds the application-wide dependencies and creates the activity-retained builder through e().
   * Nested components never copy these fields; they call get() on them through their
   * appComponentImpl reference.
   */
  private static final class AppComponentImpl extends AppSingletonComponent {
    /**
     * All provider fields are assigned only inside initialize(), which the constructor calls. A
     * field read before the constructor returns is still null.
     */
    private se.a_2<MainFlow> mainFlowProvider;

    /**
     * Consumers ask for MainFlowPort through this field. The raw mainFlowProvider is used only as
     * the value wrapped here.
     */
    private se.a_2<MainFlowPort> mainFlowPortProvider;

    private se.a_2<LogSink> logSinkProvider;

    private se.a_2<ErrorLogger> errorLoggerProvider;

    private se.a_2<SettingsPreferences> settingsPreferencesProvider;

    private se.a_2<l0_2> applicationScopeProvider;

    /**
     * The raw provider for id 4 builds a new RemoteClientImpl on every get(). Other code reaches
     * the client only through remoteClientProvider, which wraps this one.
     */
    private se.a_2<RemoteClientImpl> remoteClientImplProvider;

    private se.a_2<RemoteClient> remoteClientProvider;

    private se.a_2<SessionDataSource> sessionDataSourceProvider;

    /**
     * Like the other *ImplProvider fields, this raw id-1 provider is kept only so initialize() can
     * wrap it into the interface-typed sessionRepositoryProvider that consumers use.
     */
    private se.a_2<SessionRepositoryImpl> sessionRepositoryImplProvider;

    private se.a_2<SessionRepository> sessionRepositoryProvider;

    private se.a_2<DevSettingsPreferences> devSettingsPreferencesProvider;

    private se.a_2<DevSettingsRepositoryImpl> devSettingsRepositoryImplProvider;

    private se.a_2<DevSettingsRepository> devSettingsRepositoryProvider;

    private se.a_2<ApiService> apiServiceProvider;

    private se.a_2<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    private se.a_2<SettingsRepository> settingsRepositoryProvider;

    private se.a_2<OverlayPermissionChecker> overlayPermissionCheckerProvider;

    private se.a_2<Schedulers> schedulersProvider;

    private se.a_2<Controllable> controllableProvider;

    private se.a_2<ControlConfig> controlConfigProvider;

    private se.a_2<PinLauncher> pinLauncherProvider;

    private se.a_2<PermissionLauncher> permissionLauncherProvider;

    private se.a_2<NetworkUtil> networkUtilProvider;

    private se.a_2<PermissionPreferences> permissionPreferencesProvider;

    private se.a_2<ChatRepositoryImpl> chatRepositoryImplProvider;

    private se.a_2<ChatRepository> chatRepositoryProvider;

    private se.a_2<AssetManager> assetManagerProvider;

    /**
     * Alias of this handed to every SwitchingProvider and nested builder, so they can reach this
     * component's provider fields and module.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Read as appComponentImpl.applicationModule by SwitchingProvider cases and by
     * createUpdateRepository. It is assigned in the constructor before initialize() runs.
     */
    private final jd.a_2 applicationModule;

    private AppComponentImpl(jd.a_2 applicationModuleParam) {
      this.applicationModule = applicationModuleParam;

      // initialize() only creates provider objects and builds no dependency. Real construction
      // happens later, when some get() runs a SwitchingProvider case.
      initialize(applicationModuleParam);

    }

    /**
     * Builds a new AuthRepository on every call, feeding it whatever apiServiceProvider.get()
     * returns. Only createConnectUseCase in the view-model component calls this.
     */
    private AuthRepository createAuthRepository() {
      return new AuthRepository(apiServiceProvider.get());
    }

    /**
     * Builds a new ChatDataSource with a new MessageDispatcher on each call. Case 17 is its only
     * caller, so each ChatRepositoryImpl built there gets its own data source.
     */
    private ChatDataSource createChatDataSource() {
      return new ChatDataSource(createMessageDispatcher());
    }

    /**
     * Wraps the object from permissionLauncherProvider into a LauncherProvider. Each call yields a
     * new result for PinFragment injection.
     */
    private LauncherProvider createPermissionLauncherProvider() {
      return ProvidePermissionLauncherProviderFactory.provide(permissionLauncherProvider.get());
    }

    /**
     * Called only from case 8. The API client is built from settings preferences, so building
     * ApiService first pulls settingsPreferencesProvider (id 0).
     */
    private e0_2 createApiClient() {
      return ProvideApiClientFactory.provide(settingsPreferencesProvider.get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final jd.a_2 applicationModuleParam) {
      this.settingsPreferencesProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 0));
      this.applicationScopeProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 2));
      this.remoteClientImplProvider = new SwitchingProvider<>(appComponentImpl, 4);
      // The raw cast is needed because the wrapped provider is typed for RemoteClientImpl but
      // stored as the RemoteClient interface. The same pattern repeats for session, dev settings,
      // settings, chat and main flow.
      this.remoteClientProvider = md.b_2.a((se.a_2) remoteClientImplProvider);
      this.sessionDataSourceProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 3));
      // The ids are not in field order: the session repository is id 1 while its inputs are ids 2
      // and 3. Only the id-to-case mapping in SwitchingProvider.get() matters.
      this.sessionRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 1);
      this.sessionRepositoryProvider = md.b_2.a((se.a_2) sessionRepositoryImplProvider);
      this.devSettingsPreferencesProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 6));
      this.devSettingsRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 5);
      this.devSettingsRepositoryProvider = md.b_2.a((se.a_2) devSettingsRepositoryImplProvider);
      this.apiServiceProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 8));
      this.settingsRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 7);
      this.settingsRepositoryProvider = md.b_2.a((se.a_2) settingsRepositoryImplProvider);
      this.overlayPermissionCheckerProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 9));
      this.schedulersProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 10));
      this.controllableProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 11));
      this.controlConfigProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 12));
      this.pinLauncherProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 13));
      this.permissionLauncherProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 14));
      this.networkUtilProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 15));
      this.permissionPreferencesProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 16));
      this.chatRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 17);
      this.chatRepositoryProvider = md.b_2.a((se.a_2) chatRepositoryImplProvider);
      this.assetManagerProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 18));
      // MainFlow (id 19) is reachable only through mainFlowPortProvider. LaunchUseCase is its one
      // consumer in the view-model component.
      this.mainFlowProvider = new SwitchingProvider<>(appComponentImpl, 19);
      this.mainFlowPortProvider = md.b_2.a((se.a_2) mainFlowProvider);
      this.logSinkProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 20));
      this.errorLoggerProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, 21));
    }

    /**
     * Sets the App's settings preferences field from provider id 0. This is the only member
     * injected into App.
     */
    private App injectAppMembers(App instance) {
      App_MembersInjector.injectSettingsPreferences(instance, settingsPreferencesProvider.get());
      return instance;
    }

    /**
     * Builds a new LauncherProvider around pinLauncherProvider's object on each call, used only by
     * PinFragment injection.
     */
    private LauncherProvider createPinLauncherProvider() {
      return ProvidePinLauncherProviderFactory.provide(pinLauncherProvider.get());
    }

    /**
     * Builds a new MessageDispatcher per call with the shared schedulers object. Its only caller
     * is createChatDataSource.
     */
    private MessageDispatcher createMessageDispatcher() {
      return new MessageDispatcher(schedulersProvider.get());
    }

    /**
     * Builds a new PermissionRepository on every call from the permission and settings
     * preferences. GetPermissionsViewModel, MainActivityViewModel, ShowStatusViewModel and
     * StatusFragment each get a separate instance.
     */
    private PermissionRepository createPermissionRepository() {
      return new PermissionRepository(permissionPreferencesProvider.get(), settingsPreferencesProvider.get());
    }

    /**
     * Builds a new PinRepository per call, combining the API service with schedulers.
     * ConnectUseCase is its only consumer.
     */
    private PinRepository createPinRepository() {
      return new PinRepository(apiServiceProvider.get(), schedulersProvider.get());
    }

    /**
     * Builds a new TermsRepository per call from the API service and the AssetManager of id 18.
     * LoadTermsUseCase and TermsOfAgreementViewModel each call it separately.
     */
    private TermsRepository createTermsRepository() {
      return new TermsRepository(apiServiceProvider.get(), assetManagerProvider.get());
    }

    /**
     * Uses jd.c_2.a on the module as its first argument, like the app-level cases, rather than the
     * jd.b_2.a used by view models. Each call yields a separate UpdateRepository.
     */
    private UpdateRepository createUpdateRepository() {
      return new UpdateRepository(jd.c_2.a(applicationModule), apiServiceProvider.get(), settingsPreferencesProvider.get());
    }

    /**
     * Returns whatever provider id 2 yields. That same value is also passed into
     * SessionRepositoryImpl by case 1.
     */
    @Override
    public l0_2 applicationScope() {
      return applicationScopeProvider.get();
    }

    /**
     * Entry point the App calls with itself so its fields get filled by injectAppMembers.
     */
    @Override
    public void injectApp(App app) {
      injectAppMembers(app);
    }

    /**
     * Pulls provider id 1 through its wrapper. Example: the first call runs case 1, which pulls id
     * 2 for the scope and id 3 for the data source, and id 3 pulls id 4 to build RemoteClientImpl.
     */
    @Override
    public SessionRepository sessionRepository() {
      return sessionRepositoryProvider.get();
    }

    /**
     * Always returns an empty immutable set from Collections.emptySet, so callers cannot add to
     * it.
     */
    @Override
    public Set<Boolean> d() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder on each call. Each a() on that builder creates a separate
     * ActivityRetainedCImpl that still shares this app component's providers.
     */
    @Override
    public hd.b_2 e() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * One provider class serves all 22 app-level ids. get() does no caching of its own and runs
     * its case again on every call, so any reuse depends on how initialize() wrapped the field.
     */
    private static final class SwitchingProvider<T> implements se.a_2<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 21 are all assigned in initialize(), so the default branch is reached only if
        // an id is added there without a matching case.
        switch (id) {
          case 0: // com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences
          // Settings preferences come from a factory given the module-derived value. Several other
          // cases (7, 8 through the API client) depend on this id.
          return (T) ProvideSettingsPreferencesFactory.provide(jd.c_2.a(appComponentImpl.applicationModule));

          case 1: // SessionRepositoryImpl
          // Takes its scope and data source from the wrapped fields of ids 2 and 3, not from new
          // SwitchingProviders. It shares whatever those fields return with other consumers.
          return (T) new SessionRepositoryImpl(jd.c_2.a(appComponentImpl.applicationModule), appComponentImpl.applicationScopeProvider.get(), appComponentImpl.sessionDataSourceProvider.get());

          case 2: // sf.l0_2
          // A new dispatcher from ProvideDispatcherFactory is created each time this case runs and
          // is passed straight into the scope factory.
          return (T) ProvideApplicationScopeFactory.provide(ProvideDispatcherFactory.provide());

          case 3: // SessionDataSource
          // Goes through remoteClientProvider (the interface field) rather than the raw id-4
          // provider, so it gets the client in the same way as any other consumer.
          return (T) new SessionDataSource(appComponentImpl.remoteClientProvider.get());

          case 4: // RemoteClientImpl
          return (T) new RemoteClientImpl();

          case 5: // DevSettingsRepositoryImpl
          return (T) new DevSettingsRepositoryImpl(appComponentImpl.devSettingsPreferencesProvider.get());

          case 6: // com.raltetix.remotecall.rtc.host.preferences.DevSettingsPreferences
          return (T) ProvideDevSettingsPreferencesFactory.provide(jd.c_2.a(appComponentImpl.applicationModule));

          case 7: // SettingsRepositoryImpl
          // Needs both settings preferences (id 0) and the API service (id 8). Id 8 itself needs
          // id 0, so the first call here touches id 0 twice through its field.
          return (T) new SettingsRepositoryImpl(appComponentImpl.settingsPreferencesProvider.get(), appComponentImpl.apiServiceProvider.get());

          case 8: // ApiService
          // Builds the HTTP-facing service from a new API client (from createApiClient) and a new
          // converter from ProvideApiConverterFactory.
          return (T) ProvideApiServiceFactory.provide(appComponentImpl.createApiClient(), ProvideApiConverterFactory.provide());

          case 9: // OverlayPermissionChecker
          // The overlay permission checker is built directly from the module value. Cases 14, the
          // activity injection and the fragment overlay objects all draw from this id.
          return (T) new OverlayPermissionChecker(jd.c_2.a(appComponentImpl.applicationModule));

          case 10: // Schedulers
          return (T) ProvideSchedulersFactory.provide();

          case 11: // com.raltetix.control.Controllable
          return (T) ProvideControllableFactory.provide();

          case 12: // ControlConfig
          return (T) ProvideControlConfigFactory.provide();

          case 13: // com.raltetix.remotecall.rtc.host.scene.pin.PinLauncher
          return (T) ProvidePinLauncherFactory.provide();

          case 14: // com.raltetix.remotecall.rtc.host.scene.pin.PermissionLauncher
          // The permission launcher depends on the overlay permission checker, so the first get()
          // of id 14 also triggers id 9.
          return (T) ProvidePermissionLauncherFactory.provide(appComponentImpl.overlayPermissionCheckerProvider.get());

          case 15: // NetworkUtil
          return (T) ProvideNetworkUtilFactory.provide(jd.c_2.a(appComponentImpl.applicationModule));

          case 16: // com.raltetix.remotecall.rtc.host.preferences.PermissionPreferences
          return (T) ProvidePermissionPreferencesFactory.provide(jd.c_2.a(appComponentImpl.applicationModule));

          case 17: // ChatRepositoryImpl
          // Each run of this case creates a separate ChatDataSource and MessageDispatcher through
          // createChatDataSource, and only the schedulers object comes from a shared field.
          return (T) new ChatRepositoryImpl(jd.c_2.a(appComponentImpl.applicationModule), appComponentImpl.createChatDataSource());

          case 18: // android.content.res.AssetManager
          return (T) ProvideAssetManagerFactory.provide(jd.c_2.a(appComponentImpl.applicationModule));

          case 19: // MainFlow
          return (T) new MainFlow();

          case 20: // LogSink
          return (T) ProvideLogSinkFactory.provide();

          case 21: // ErrorLogger
          return (T) ProvideErrorLoggerFactory.provide();

          // AssertionError carries the unknown id as its message, which points at the initialize()
          // line that used it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the app component and activities and exposes the dd.a_2 object through b(). Every
   * activity and view model it serves receives both this instance and the app component.
   */
  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private se.a_2<dd.a_2> activityRetainedLifecycleProvider;

    /**
     * Self-reference handed to builders so nested components can point back to this retained
     * component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    private void initialize() {
      // Only one provider is set up here, id 0, wrapped through md.b_2.a like most app-level
      // fields.
      this.activityRetainedLifecycleProvider = md.b_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call makes a new ActivityCBuilder bound to this retained component, and a separate one
     * is needed per activity.
     */
    @Override
    public hd.a_2 a() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    /**
     * Returns what activityRetainedLifecycleProvider yields, which comes from case 0 below.
     */
    @Override
    public dd.a_2 b() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the app level, but with one case, so any id other than 0 throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements se.a_2<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dd.a_2
          // Delegates entirely to dagger.hilt.android.internal.managers.c_2.a() and adds no logic
          // here.
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates one provider per view model and publishes them in a name-keyed map through a(). None
   * of the fields is wrapped by md.b_2.a, so each get() constructs a new view model along with new
   * use cases and repositories.
   */
  private static final class ViewModelCImpl extends AppViewModelComponent {
    private se.a_2<AboutViewModel> aboutViewModelProvider;

    private se.a_2<AssistantInstallViewModel> assistantInstallViewModelProvider;

    private se.a_2<AssistantViewModel> assistantViewModelProvider;

    private se.a_2<ChattingViewModel> chattingViewModelProvider;

    private se.a_2<ContentViewerViewModel> contentViewerViewModelProvider;

    private se.a_2<FileTransferViewModel> fileTransferViewModelProvider;

    private se.a_2<GetPermissionsViewModel> getPermissionsViewModelProvider;

    private se.a_2<MainActivityViewModel> mainActivityViewModelProvider;

    private se.a_2<PinViewModel> pinViewModelProvider;

    private se.a_2<SettingsViewModel> settingsViewModelProvider;

    private se.a_2<ShowStatusViewModel> showStatusViewModelProvider;

    private se.a_2<SupportResultViewModel> supportResultViewModelProvider;

    private se.a_2<TermsOfAgreementViewModel> termsOfAgreementViewModelProvider;

    private se.a_2<UpdateCheckViewModel> updateCheckViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Receives the saved state handle and lifecycle that ViewModelCBuilder.a() passes on and
     * forwards both to initialize().
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        n0_2 savedStateHandleParam, dd.c_2 lifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, lifecycleParam);

    }

    /**
     * Used by ContentViewer, GetPermissions, Pin, TermsOfAgreement and UpdateCheck. Each call
     * returns a new use case, but all share the app's network util and schedulers fields.
     */
    private CheckNetworkUseCase createCheckNetworkUseCase() {
      return new CheckNetworkUseCase(appComponentImpl.networkUtilProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    private NetworkStateUseCase createNetworkStateUseCase() {
      return new NetworkStateUseCase(appComponentImpl.networkUtilProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    private NetworkTypeUseCase createNetworkTypeUseCase() {
      return new NetworkTypeUseCase(appComponentImpl.networkUtilProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    /**
     * Combines the pin launcher, main flow port, permission launcher and schedulers from app-level
     * fields. Only PinViewModel uses it.
     */
    private LaunchUseCase createLaunchUseCase() {
      return new LaunchUseCase(appComponentImpl.pinLauncherProvider.get(), appComponentImpl.mainFlowPortProvider.get(), appComponentImpl.permissionLauncherProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    /**
     * Builds new PinRepository and AuthRepository instances on each call and adds the shared
     * settings repository and schedulers.
     */
    private ConnectUseCase createConnectUseCase() {
      return new ConnectUseCase(appComponentImpl.createPinRepository(), appComponentImpl.createAuthRepository(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    /**
     * Example: building UpdateCheckViewModel calls this and createUpdateAppUseCase once each, and
     * each calls createUpdateRepository, so that one view model ends up with two separate
     * UpdateRepository objects.
     */
    private GetUpdateInfoUseCase createGetUpdateInfoUseCase() {
      return new GetUpdateInfoUseCase(appComponentImpl.createUpdateRepository(), appComponentImpl.schedulersProvider.get());
    }

    /**
     * Assigns ids 0 through 13 in the same order the fields are declared. The ids must stay in
     * step with the cases in SwitchingProvider.get().
     */
    private void initialize(final n0_2 savedStateHandleParam, final dd.c_2 lifecycleParam) {
      this.aboutViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.assistantInstallViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.assistantViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.chattingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.contentViewerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.fileTransferViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.getPermissionsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.pinViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.showStatusViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.supportResultViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.termsOfAgreementViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.updateCheckViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    private UpdateAppUseCase createUpdateAppUseCase() {
      return new UpdateAppUseCase(appComponentImpl.createUpdateRepository(), appComponentImpl.schedulersProvider.get());
    }

    /**
     * Builds a new LoadTermsUseCase around a new TermsRepository. ContentViewerViewModel is its
     * only caller.
     */
    private LoadTermsUseCase createLoadTermsUseCase() {
      return new LoadTermsUseCase(appComponentImpl.createTermsRepository(), appComponentImpl.schedulersProvider.get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, se.a_2<u0_2>> a() {
      // Keys are fully qualified view model class names, and each maps to the raw provider for
      // that class. The 14 passed to md.e_2.b matches the 14 c(...) entries, so both must change
      // together when a view model is added or removed.
      return md.e_2.<String, se.a_2<u0_2>>b(14).c("com.raltetix.remotecall.rtc.host.view_model.AboutViewModel", (se.a_2) aboutViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel", (se.a_2) assistantInstallViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel", (se.a_2) assistantViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel", (se.a_2) chattingViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel", (se.a_2) contentViewerViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.FileTransferViewModel", (se.a_2) fileTransferViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel", (se.a_2) getPermissionsViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.MainActivityViewModel", (se.a_2) mainActivityViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.PinViewModel", (se.a_2) pinViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel", (se.a_2) settingsViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel", (se.a_2) showStatusViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel", (se.a_2) supportResultViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel", (se.a_2) termsOfAgreementViewModelProvider).c("com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel", (se.a_2) updateCheckViewModelProvider).a();
    }

    /**
     * View-model-level switch that can reach app-level fields, this component's create* helpers
     * and the retained component. Every case builds a new view model per call.
     */
    private static final class SwitchingProvider<T> implements se.a_2<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.raltetix.remotecall.rtc.host.view_model.AboutViewModel
          // View models that need the module value get it through jd.b_2.a, unlike the app-level
          // cases, which use jd.c_2.a.
          return (T) new AboutViewModel(jd.b_2.a(appComponentImpl.applicationModule));

          case 1: // com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel
          return (T) new AssistantInstallViewModel(jd.b_2.a(appComponentImpl.applicationModule), appComponentImpl.settingsRepositoryProvider.get());

          case 2: // com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel
          return (T) new AssistantViewModel(jd.b_2.a(appComponentImpl.applicationModule), appComponentImpl.schedulersProvider.get(), appComponentImpl.settingsRepositoryProvider.get());

          case 3: // com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel
          return (T) new ChattingViewModel(jd.b_2.a(appComponentImpl.applicationModule), appComponentImpl.chatRepositoryProvider.get());

          case 4: // com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel
          return (T) new ContentViewerViewModel(jd.b_2.a(appComponentImpl.applicationModule), viewModelCImpl.createCheckNetworkUseCase(), viewModelCImpl.createLoadTermsUseCase());

          case 5: // com.raltetix.remotecall.rtc.host.view_model.FileTransferViewModel
          // FileTransferViewModel needs only the session repository. It shares that object with
          // MainActivityViewModel through sessionRepositoryProvider.
          return (T) new FileTransferViewModel(appComponentImpl.sessionRepositoryProvider.get());

          case 6: // com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel
          return (T) new GetPermissionsViewModel(jd.b_2.a(appComponentImpl.applicationModule), appComponentImpl.createPermissionRepository(), viewModelCImpl.createCheckNetworkUseCase());

          case 7: // com.raltetix.remotecall.rtc.host.view_model.MainActivityViewModel
          return (T) new MainActivityViewModel(appComponentImpl.sessionRepositoryProvider.get(), appComponentImpl.createPermissionRepository());

          case 8: // com.raltetix.remotecall.rtc.host.view_model.PinViewModel
          // PinViewModel has the widest set of inputs: three new use cases (connect, launch, check
          // network) plus five app-level objects. Its construction therefore also builds new
          // PinRepository and AuthRepository instances through createConnectUseCase.
          return (T) new PinViewModel(jd.b_2.a(appComponentImpl.applicationModule), viewModelCImpl.createConnectUseCase(), viewModelCImpl.createLaunchUseCase(), viewModelCImpl.createCheckNetworkUseCase(), appComponentImpl.settingsPreferencesProvider.get(), appComponentImpl.logSinkProvider.get(), appComponentImpl.errorLoggerProvider.get(), appComponentImpl.schedulersProvider.get());

          case 9: // com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel
          return (T) new SettingsViewModel(jd.b_2.a(appComponentImpl.applicationModule), appComponentImpl.settingsRepositoryProvider.get());

          case 10: // com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel
          // Status config and options come from factories called right here, so each
          // ShowStatusViewModel gets its own from ProvideStatusConfigFactory and
          // ProvideStatusOptionsFactory.
          return (T) new ShowStatusViewModel(jd.b_2.a(appComponentImpl.applicationModule), ProvideStatusConfigFactory.provide(), appComponentImpl.devSettingsRepositoryProvider.get(), appComponentImpl.createPermissionRepository(), ProvideStatusOptionsFactory.provide(), appComponentImpl.schedulersProvider.get());

          case 11: // com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel
          return (T) new SupportResultViewModel(jd.b_2.a(appComponentImpl.applicationModule));

          case 12: // com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel
          // Gets a TermsRepository directly instead of through LoadTermsUseCase, next to two
          // network use cases that are each built new.
          return (T) new TermsOfAgreementViewModel(jd.b_2.a(appComponentImpl.applicationModule), appComponentImpl.createTermsRepository(), viewModelCImpl.createCheckNetworkUseCase(), viewModelCImpl.createNetworkStateUseCase(), appComponentImpl.schedulersProvider.get());

          case 13: // com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel
          // Takes four new use cases. Two of them each create their own UpdateRepository, as
          // traced at createGetUpdateInfoUseCase.
          return (T) new UpdateCheckViewModel(jd.b_2.a(appComponentImpl.applicationModule), viewModelCImpl.createCheckNetworkUseCase(), viewModelCImpl.createNetworkTypeUseCase(), viewModelCImpl.createGetUpdateInfoUseCase(), viewModelCImpl.createUpdateAppUseCase());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Serves one activity. It fills activity fields from app-level providers and hands out the view
   * model key set and the fragment and view model builders.
   */
  private static final class ActivityCImpl extends AppActivityComponent {
    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * BaseActivity gets only the dev settings repository. Subclasses with their own injector, such
     * as MainActivity, must repeat this call themselves.
     */
    private BaseActivity injectBaseActivityMembers(BaseActivity instance) {
      BaseActivity_MembersInjector.injectDevSettingsRepository(instance, appComponentImpl.devSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Repeats the BaseActivity injection before adding the settings repository, so MainActivity
     * receives both fields in one pass.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
      BaseActivity_MembersInjector.injectDevSettingsRepository(instance, appComponentImpl.devSettingsRepositoryProvider.get());
      MainActivity_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    private OverlayPermissionActivity injectOverlayPermissionActivityMembers(
        OverlayPermissionActivity instance) {
      // The overlay permission checker comes from app id 9, the same field that feeds the
      // permission launcher and the remote-control overlay objects.
      OverlayPermissionActivity_MembersInjector.injectOverlayPermissionChecker(instance, appComponentImpl.overlayPermissionCheckerProvider.get());
      return instance;
    }

    private UrlSchemeActivity injectUrlSchemeActivityMembers(UrlSchemeActivity instance) {
      UrlSchemeActivity_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public id.a_2.c_2 a() {
      // Pairs the key set from e() with a new ViewModelCBuilder through id.b_2.a. Each call makes
      // a new builder, so nothing from a previous call is carried over.
      return id.b_2.a(e(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivityMembers(activity);
    }

    @Override
    public void injectOverlayPermissionActivity(OverlayPermissionActivity activity) {
      injectOverlayPermissionActivityMembers(activity);
    }

    @Override
    public void injectUrlSchemeActivity(UrlSchemeActivity activity) {
      injectUrlSchemeActivityMembers(activity);
    }

    @Override
    public Set<String> e() {
      // Builds a set of 14 keys, one from each *ViewModelKey.provide(). The argument 14 to
      // md.g_2.c matches the number of a(...) calls.
      return md.g_2.<String>c(14).a(AboutViewModelKey.provide()).a(AssistantInstallViewModelKey.provide()).a(AssistantViewModelKey.provide()).a(ChattingViewModelKey.provide()).a(ContentViewerViewModelKey.provide()).a(FileTransferViewModelKey.provide()).a(GetPermissionsViewModelKey.provide()).a(MainActivityViewModelKey.provide()).a(PinViewModelKey.provide()).a(SettingsViewModelKey.provide()).a(ShowStatusViewModelKey.provide()).a(SupportResultViewModelKey.provide()).a(TermsOfAgreementViewModelKey.provide()).a(UpdateCheckViewModelKey.provide()).b();
    }

    @Override
    public void injectBaseActivity(BaseActivity activity) {
      injectBaseActivityMembers(activity);
    }

    @Override
    public hd.d_2 g() {
      // Each call returns a new ViewModelCBuilder that still needs b(...) and c(...) before a().
      return new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public hd.c_2 h() {
      // Each call returns a new FragmentCBuilder tied to this activity component, so each fragment
      // component it creates shares this activity's parents.
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Serves one fragment. Injection methods build helpers and presenters fresh per call, while
   * repositories and checkers come from app-level fields.
   */
  private static final class FragmentCImpl extends AppFragmentComponent {
    private final FragmentCImpl fragmentCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each of the four helpers is created new for every FileListFragment injection, so no
     * formatter or resolver is shared between fragments.
     */
    private FileListFragment injectFileListFragmentMembers(FileListFragment instance) {
      FileListFragment_MembersInjector.injectMessageHelper(instance, new MessageHelper());
      FileListFragment_MembersInjector.injectDateFormatter(instance, new DateFormatter());
      FileListFragment_MembersInjector.injectSizeFormatter(instance, new SizeFormatter());
      FileListFragment_MembersInjector.injectFileTypeResolver(instance, new FileTypeResolver());
      return instance;
    }

    /**
     * Chain for the overlay side: OverlayPresenter takes this interactor, which takes a new
     * OverlayController and the shared checker and schedulers.
     */
    private OverlayInteractor createOverlayInteractor() {
      return new OverlayInteractor(createOverlayController(), appComponentImpl.overlayPermissionCheckerProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    /**
     * Chain for the control side: RemoteControlPresenter takes this interactor, which takes a new
     * ControlHandler.
     */
    private RemoteControlInteractor createRemoteControlInteractor() {
      return new RemoteControlInteractor(createControlHandler());
    }

    private RemoteControlPresenter createRemoteControlPresenter() {
      // Controllable and ControlConfig are read from app fields both here and inside
      // createControlHandler, so the presenter and the handler both get them through the same
      // providers.
      return new RemoteControlPresenter(createRemoteControlInteractor(), appComponentImpl.controllableProvider.get(), new PointMapper(), new TouchEventMapper(), new KeyEventMapper(), appComponentImpl.controlConfigProvider.get(), appComponentImpl.schedulersProvider.get());
    }

    private ControlHandler createControlHandler() {
      return new ControlHandler(appComponentImpl.controllableProvider.get(), appComponentImpl.controlConfigProvider.get());
    }

    private OverlayPresenter createOverlayPresenter() {
      // Gets its own PointMapper, separate from the one created for RemoteControlPresenter.
      return new OverlayPresenter(createOverlayInteractor(), new PointMapper(), appComponentImpl.schedulersProvider.get());
    }

    private OverlayController createOverlayController() {
      return new OverlayController(appComponentImpl.overlayPermissionCheckerProvider.get());
    }

    private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    private ContentFragment injectContentFragmentMembers(ContentFragment instance) {
      ContentFragment_MembersInjector.injectMessageHelper(instance, new MessageHelper());
      return instance;
    }

    /**
     * Builds the overlay presenter first, then the remote-control presenter, so their object trees
     * are created in that order on each injection.
     */
    private RemoteControlFragment injectRemoteControlFragmentMembers(RemoteControlFragment instance) {
      RemoteControlFragment_MembersInjector.injectOverlayPresenter(instance, createOverlayPresenter());
      RemoteControlFragment_MembersInjector.injectRemoteControlPresenter(instance, createRemoteControlPresenter());
      RemoteControlFragment_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      RemoteControlFragment_MembersInjector.injectOverlayPermissionChecker(instance, appComponentImpl.overlayPermissionCheckerProvider.get());
      RemoteControlFragment_MembersInjector.injectMessageHelper(instance, new MessageHelper());
      return instance;
    }

    private PinFragment injectPinFragmentMembers(PinFragment instance) {
      // Both launcher providers are created new per injection by app-level helpers around the
      // shared launcher objects of ids 13 and 14.
      PinFragment_MembersInjector.injectPinLauncherProvider(instance, appComponentImpl.createPinLauncherProvider());
      PinFragment_MembersInjector.injectPermissionLauncherProvider(instance, appComponentImpl.createPermissionLauncherProvider());
      return instance;
    }

    /**
     * StatusFragment receives five dependencies. The permission repository is created new, and the
     * rest come from app-level provider fields.
     */
    private StatusFragment injectStatusFragmentMembers(StatusFragment instance) {
      StatusFragment_MembersInjector.injectNetworkUtil(instance, appComponentImpl.networkUtilProvider.get());
      StatusFragment_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      StatusFragment_MembersInjector.injectDevSettingsRepository(instance, appComponentImpl.devSettingsRepositoryProvider.get());
      StatusFragment_MembersInjector.injectPermissionRepository(instance, appComponentImpl.createPermissionRepository());
      StatusFragment_MembersInjector.injectSettingsPreferences(instance, appComponentImpl.settingsPreferencesProvider.get());
      return instance;
    }

    private ChatFragment injectChatFragmentMembers(ChatFragment instance) {
      // Chat fragments get a new MessageHelper and TimeFormatter each time they are injected.
      ChatFragment_MembersInjector.injectMessageHelper(instance, new MessageHelper());
      ChatFragment_MembersInjector.injectTimeFormatter(instance, new TimeFormatter());
      return instance;
    }

    @Override
    public id.a_2.c_2 a() {
      // Delegates to the activity component, so fragments see the same key set and get a new view
      // model builder from it.
      return activityCImpl.a();
    }

    /**
     * Fragments with empty inject methods, including this one, have no members filled here. The
     * method exists only to meet AppFragmentComponent's contract.
     */
    @Override
    public void injectStatusInfoFragment(StatusInfoFragment fragment) {
    }

    @Override
    public void injectTermsFragment(TermsFragment fragment) {
    }

    @Override
    public void injectContentFragment(ContentFragment fragment) {
      injectContentFragmentMembers(fragment);
    }

    @Override
    public void injectPinFragment(PinFragment fragment) {
      injectPinFragmentMembers(fragment);
    }

    @Override
    public void injectAboutFragment(AboutFragment fragment) {
    }

    @Override
    public void injectRemoteControlFragment(RemoteControlFragment fragment) {
      injectRemoteControlFragmentMembers(fragment);
    }

    @Override
    public void injectAssistantFragment(AssistantFragment fragment) {
    }

    @Override
    public void injectFileListFragment(FileListFragment fragment) {
      injectFileListFragmentMembers(fragment);
    }

    @Override
    public void injectSettingsInfoFragment(SettingsInfoFragment fragment) {
    }

    @Override
    public void injectStatusFragment(StatusFragment fragment) {
      injectStatusFragmentMembers(fragment);
    }

    @Override
    public void injectPermissionFragment(PermissionFragment fragment) {
    }

    @Override
    public void injectChatFragment(ChatFragment fragment) {
      injectChatFragmentMembers(fragment);
    }

    @Override
    public void injectResultFragment(ResultFragment fragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
      injectSettingsFragmentMembers(fragment);
    }
  }

  /**
   * Needs b(...) for the saved state handle and c(...) for the lifecycle before a(). a() hands
   * both fields with their class tokens to md.f_2.a before building ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements hd.d_2 {
    private n0_2 savedStateHandle;

    private dd.c_2 viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public AppViewModelComponent a() {
      md.f_2.a(savedStateHandle, n0_2.class);
      md.f_2.a(viewModelLifecycle, dd.c_2.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder b(n0_2 handle) {
      // Stores what md.f_2.b returns for the handle and returns this, so b and c can be chained in
      // either order.
      this.savedStateHandle = md.f_2.b(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder c(dd.c_2 lifecycle) {
      this.viewModelLifecycle = md.f_2.b(lifecycle);
      return this;
    }
  }

  /**
   * Holds the fragment given through b(...). a() passes it to md.f_2.a and then builds a
   * FragmentCImpl tied to the stored activity and retained components.
   */
  private static final class FragmentCBuilder implements hd.c_2 {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public AppFragmentComponent a() {
      md.f_2.a(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder b(Fragment fragment) {
      this.fragment = md.f_2.b(fragment);
      return this;
    }
  }

  /**
   * Holds the activity given through b(...). a() checks it with md.f_2.a and then builds an
   * ActivityCImpl bound to this retained component.
   */
  private static final class ActivityCBuilder implements hd.a_2 {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder b(Activity activity) {
      this.activity = md.f_2.b(activity);
      return this;
    }

    @Override
    public AppActivityComponent a() {
      md.f_2.a(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs no input apart from the app component, so a() can be called right away and returns a new
   * ActivityRetainedCImpl each time.
   */
  private static final class ActivityRetainedCBuilder implements hd.b_2 {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppActivityRetainedComponent a() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }
}
