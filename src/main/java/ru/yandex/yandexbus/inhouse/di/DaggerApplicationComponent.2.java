package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.squareup.moshi.Moshi;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.search.SearchManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideAchievementFactory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideDialogFragmentFactory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideCardStateListenerFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideCountryDetectorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsInteractorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsPresenterFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsServiceFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivity_MembersInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.activity.tab.AccountTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideActivityFactory;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideBackNotificationServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule_ProvideIntentHandlerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule_ProvideOpenNotificationHandlerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule_ProvideIntroSequenceFactoryFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule_ProvideIntroServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideCameraControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideMapControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideMapFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideUserPlacemarkControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideVisibleRegionFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideRootNavigatorFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideScreenChangeNotifierFactory;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule_ProvidePermissionHelperFactory;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule_ProvideRxPermissionFactory;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule_ProvidePromolibServiceFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository_Factory;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaContract;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaFragment;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaPresenter;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaPresenter_Factory;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarContract;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarFrame;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarNavigator;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarPresenter;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl_Factory;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.service.settings.VelobikeSettings;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController_Factory;

import rx.Observable;

/**
 * Application-wide dependency graph. Each field holds a Provider rather than an instance, so
 * objects are built only when first requested. Nested classes add shorter-lived graphs that reach
 * back into these fields through DaggerApplicationComponent.this.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<DataSyncManager> providesDataSyncManagerProvider;

  private Provider<AwardService> awardServiceProvider;

  private Provider<Observable<CityLocationInfo>> cityLocationInfoProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<CarsharingApi> carsharingApiProvider;

  private Provider<CarsharingService> carsharingServiceProvider;

  private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEventsProvider;

  private Provider<CarsharingManagerImpl> carsharingManagerImplProvider;

  private Provider<CarsharingManager> carsharingManagerProvider;

  private Provider<SearchManager> searchManagerProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<LocationService> providesLocationServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<MapKit> mapKitProvider;

  private Provider<PedestrianRouter> pedestrianRouterProvider;

  private Provider<RxPedestrianRouter> rxPedestrianRouterProvider;

  private MembersInjector<ChainInfoDelegate> chainInfoDelegateMembersInjector;

  private Provider<AdvertSettings> advertSettingsProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<CarshareSettings> carshareSettingsProvider;

  private Provider<RouteSettings> routeSettingsProvider;

  private Provider<MapSettings> mapSettingsProvider;

  private Provider<RoadEventsSettings> roadEventsSettingsProvider;

  private Provider<VelobikeSettings> velobikeSettingsProvider;

  private Provider<AlarmSettings> alarmSettingsProvider;

  private Provider<ApplicationProperties> applicationPropertiesProvider;

  private Provider<RegionSettings> regionSettingsProvider;

  private Provider<TransportSettings> transportSettingsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<IntroSettings> providesIntroSettingsProvider;

  private Provider<SettingsService> providesSettingsServiceProvider;

  private MembersInjector<PartnersActivity> partnersActivityMembersInjector;

  private MembersInjector<BusApplication> busApplicationMembersInjector;

  private Provider<RequestDispatcher> providesRequestDispatcherProvider;

  private Provider<AuthService> providesAuthServiceProvider;

  /**
   * Graph scoped to one BusActivity. Objects wrapped in DoubleCheck are created once per instance
   * of this class; the rest are rebuilt on every get(). A new activity instance needs a new
   * component so it never receives objects tied to an earlier activity.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    private Provider<MainMapControlsContract.Navigator> provideNavigatorProvider2;

    private Provider<MapButtonsController> mapButtonsControllerProvider;

    private Provider<MainMapControlsContract.Interactor> provideInteractorProvider;

    private Provider<CountryDetector> provideCountryDetectorProvider;

    private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenterProvider;

    private Provider<MainMapControlsContract.Presenter> provideMapControlsPresenterProvider;

    private Provider<MapControlsService> provideMapControlsServiceProvider;

    private MembersInjector<BusActivity> busActivityMembersInjector;

    private Provider<MapController> provideMapControllerProvider;

    private Provider<CardStateListener> provideCardStateListenerProvider;

    private Provider<VisibleRegion> provideVisibleRegionProvider;

    private Provider<BackNotificationService> provideBackNotificationServiceProvider;

    private MembersInjector<ResultDialogFragment> resultDialogFragmentMembersInjector;

    private Provider<FragmentActivity> provideActivityProvider;

    private Provider<CameraController> providesCameraController2Provider;

    private Provider<UserPlacemarkController> userPlacemarkControllerProvider;

    private Provider<RxPermissions> provideRxPermissionProvider;

    private Provider<PermissionHelper> providesPermissionHelperProvider;

    private Provider<ScreenChangesNotifier> providesScreenChangesNotifierProvider;

    private Provider<PromolibServiceImpl> promolibServiceImplProvider;

    private Provider<PromolibService> providePromolibServiceProvider;

    private Provider<RootNavigator> providesRootNavigatorProvider;

    private Provider<IntroSequenceFactory> provideIntroSequenceFactoryProvider;

    private Provider<IntroService> provideIntroServiceProvider;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepositoryProvider;

    private Provider<OpenNotificationHandler> provideOpenNotificationHandlerProvider;

    private Provider<IntentHandler> provideIntentHandlerProvider;

    private Provider<Map> providesOpenMapProvider;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigatorProvider;

    private final ActivityModule activityModule;

    private final NavigationModule navigationModule;

    private final MapModule mapModule;

    private final BusActivityInjector.Module busActivityModule;

    private final PermissionsModule permissionsModule;

    private final PromolibModule promolibModule;

    private final IntroModule introModule;

    private final IntentModule intentModule;

    /**
     * The four modules passed in carry activity-specific state and must be non-null; checkNotNull
     * throws NullPointerException right away rather than failing later inside a factory. The other
     * four modules take no arguments, so they are built here.
     */
    private BusActivityInjector_ComponentImpl(ActivityModule activityModule,
        NavigationModule navigationModule,
        MapModule mapModule,
        BusActivityInjector.Module busActivityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      this.mapModule = Preconditions.checkNotNull(mapModule);
      this.busActivityModule = Preconditions.checkNotNull(busActivityModule);
      this.permissionsModule = new PermissionsModule();
      this.promolibModule = new PromolibModule();
      this.introModule = new IntroModule();
      this.intentModule = new IntentModule();
      // initialize() must run after every module field is assigned, because the factories capture
      // the module references when they are created.
      initialize();
    }

    /**
     * Providers are wired in dependency order. A factory's create() stores the providers it
     * receives, so each provider passed as an argument must already be assigned at that point.
     * Moving a statement above the one that fills its input would pass null, and the failure would
     * appear only on the first get().
     */
    private void initialize() {

      // Reads the parent graph's request dispatcher provider. That field must already be set when
      // this component is built.
      this.resultDialogFragmentMembersInjector =
          ResultDialogFragment_MembersInjector.create(DaggerApplicationComponent.this.providesRequestDispatcherProvider);

      // Not cached. Each get() asks the module again, so this always reflects what activityModule
      // returns at that moment.
      this.provideActivityProvider =
          ActivityModule_ProvideActivityFactory.create(activityModule);

      this.providesCameraController2Provider =
          MapModule_ProvideCameraControllerFactory.create(mapModule);

      // Cached for the activity's lifetime. The activity and presenter both take this provider, so
      // they share one placemark controller instead of each drawing its own.
      this.userPlacemarkControllerProvider =
          DoubleCheck.provider(MapModule_ProvideUserPlacemarkControllerFactory.create(mapModule, provideActivityProvider,
              DaggerApplicationComponent.this.providesLocationServiceProvider, providesCameraController2Provider));

      // Cached so the permission helper and everything else in this activity share one
      // RxPermissions instance.
      this.provideRxPermissionProvider =
          DoubleCheck.provider(PermissionsModule_ProvideRxPermissionFactory.create(permissionsModule, provideActivityProvider));

      // Depends on provideRxPermissionProvider above, which is why that one is assigned first.
      this.providesPermissionHelperProvider =
          DoubleCheck.provider(PermissionsModule_ProvidePermissionHelperFactory.create(permissionsModule, provideActivityProvider, provideRxPermissionProvider));

      // Single notifier per activity. The promolib service, map controls navigator, map controls
      // service and the activity all observe the same screen changes through it.
      this.providesScreenChangesNotifierProvider =
          DoubleCheck.provider(NavigationModule_ProvideScreenChangeNotifierFactory.create(navigationModule, provideActivityProvider));

      // Not cached. Every get() builds a new PromolibServiceImpl. Any single-instance behaviour
      // must come from the module method or from the activity holding the one it received.
      this.promolibServiceImplProvider =
          PromolibServiceImpl_Factory.create(provideActivityProvider, providesScreenChangesNotifierProvider,
              DaggerApplicationComponent.this.providesIntroSettingsProvider, DaggerApplicationComponent.this.providesAuthServiceProvider);

      this.providePromolibServiceProvider =
          PromolibModule_ProvidePromolibServiceFactory.create(promolibModule, promolibServiceImplProvider);

      // Single root navigator per activity. Intro, EULA and map controls all navigate through the
      // same instance.
      this.providesRootNavigatorProvider =
          DoubleCheck.provider(NavigationModule_ProvideRootNavigatorFactory.create(navigationModule, provideActivityProvider));

      // Must follow providesRootNavigatorProvider, which it captures.
      this.provideIntroSequenceFactoryProvider =
          IntroModule_ProvideIntroSequenceFactoryFactory.create(introModule, provideActivityProvider, providesRootNavigatorProvider);

      // Uses the intro settings provider from the application graph, so intro progress is read
      // from application-wide settings rather than activity state.
      this.provideIntroServiceProvider =
          IntroModule_ProvideIntroServiceFactory.create(introModule, provideIntroSequenceFactoryProvider,
              DaggerApplicationComponent.this.providesIntroSettingsProvider, providesRootNavigatorProvider);

      // Created with no inputs, yet cached, so the notification handler below always works against
      // one repository per activity.
      this.alarmPendingActionRepositoryProvider =
          DoubleCheck.provider(AlarmPendingActionRepository_Factory.create());

      // Cached so notification intents handled by this activity share one pending-action store
      // through the repository above.
      this.provideOpenNotificationHandlerProvider =
          DoubleCheck.provider(IntentModule_ProvideOpenNotificationHandlerFactory.create(intentModule, alarmPendingActionRepositoryProvider));

      this.provideIntentHandlerProvider =
          DoubleCheck.provider(IntentModule_ProvideIntentHandlerFactory.create(intentModule, provideOpenNotificationHandlerProvider));

      // Not cached. The map is fetched from the module each time, using the camera controller
      // provider.
      this.providesOpenMapProvider =
          MapModule_ProvideMapFactory.create(mapModule, providesCameraController2Provider);

      // Captures both the root navigator and the screen notifier, so it must come after them.
      this.mainMapControlsNavigatorProvider =
          MainMapControlsNavigator_Factory.create(providesRootNavigatorProvider, providesScreenChangesNotifierProvider);

      this.provideNavigatorProvider2 =
          BusActivityInjector_Module_ProvideMapControlsNavigatorFactory.create(busActivityModule, mainMapControlsNavigatorProvider);

      // One buttons controller per activity. The interactor, card state listener and map controls
      // service all receive this same provider, so their button state stays in step.
      this.mapButtonsControllerProvider =
          DoubleCheck.provider(MapButtonsController_Factory.create());

      this.provideInteractorProvider =
          BusActivityInjector_Module_ProvideMapControlsInteractorFactory.create(busActivityModule, mapButtonsControllerProvider);

      this.provideCountryDetectorProvider =
          BusActivityInjector_Module_ProvideCountryDetectorFactory.create(busActivityModule);

      // MembersInjectors.noOp() means no field injection runs on the presenter; everything it
      // needs arrives through the constructor arguments. The provider is not cached, so every
      // get() yields a new presenter that still shares the cached collaborators (placemark
      // controller, permission helper, buttons controller).
      this.mainMapControlsPresenterProvider =
          MainMapControlsPresenter_Factory.create(MembersInjectors.noOp(), providesOpenMapProvider,
              DaggerApplicationComponent.this.providesLocationServiceProvider,
              DaggerApplicationComponent.this.providesSettingsServiceProvider, providesPermissionHelperProvider,
              providesCameraController2Provider, userPlacemarkControllerProvider,
              DaggerApplicationComponent.this.featureManagerProvider,
              DaggerApplicationComponent.this.providesAuthServiceProvider,
              DaggerApplicationComponent.this.providesDataSyncManagerProvider, provideNavigatorProvider2,
              provideInteractorProvider, provideCountryDetectorProvider);

      // Wraps the concrete presenter provider behind the contract interface through the activity
      // module.
      this.provideMapControlsPresenterProvider =
          BusActivityInjector_Module_ProvideMapControlsPresenterFactory.create(busActivityModule, mainMapControlsPresenterProvider);

      // Must follow the presenter and buttons controller providers, which it captures.
      this.provideMapControlsServiceProvider =
          BusActivityInjector_Module_ProvideMapControlsServiceFactory.create(busActivityModule, providesRootNavigatorProvider,
              provideMapControlsPresenterProvider, mapButtonsControllerProvider, providesScreenChangesNotifierProvider);

      // Assigned late because it takes almost every provider above. Order among the arguments must
      // match the MembersInjector's create() signature; swapping two of the same type would inject
      // the wrong object without any error.
      this.busActivityMembersInjector =
          BusActivity_MembersInjector.create(DaggerApplicationComponent.this.providesAuthServiceProvider,
              DaggerApplicationComponent.this.providesSettingsServiceProvider,
              DaggerApplicationComponent.this.providesLocationServiceProvider,
              DaggerApplicationComponent.this.providesDataSyncManagerProvider,
              DaggerApplicationComponent.this.featureManagerProvider,
              DaggerApplicationComponent.this.awardServiceProvider, userPlacemarkControllerProvider,
              providesCameraController2Provider, DaggerApplicationComponent.this.carsharingManagerProvider,
              providesPermissionHelperProvider, providePromolibServiceProvider, provideIntroServiceProvider,
              providesScreenChangesNotifierProvider, providesRootNavigatorProvider, provideIntentHandlerProvider,
              provideMapControlsServiceProvider);

      // These last providers are not used by any injector here. They serve anything that later
      // reads them through BusActivityInjector_ComponentImpl.this, as the EULA graph does with the
      // back notification service.
      this.provideMapControllerProvider =
          MapModule_ProvideMapControllerFactory.create(mapModule);

      this.provideCardStateListenerProvider =
          BusActivityInjector_Module_ProvideCardStateListenerFactory.create(busActivityModule, mapButtonsControllerProvider);

      this.provideVisibleRegionProvider =
          MapModule_ProvideVisibleRegionFactory.create(mapModule);

      this.provideBackNotificationServiceProvider =
          ActivityModule_ProvideBackNotificationServiceFactory.create(activityModule);
    }

    @Override
    public void inject(ResultDialogFragment fragment) {
      resultDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BusActivity activity) {
      busActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each call returns a new child graph. Callers keep the instance they need; calling again
     * gives a separate component.
     */
    @Override
    public MapTabInjector.Component mapTabComponent() {
      return new MapTabInjector_ComponentImpl();
    }

    @Override
    public RouteTabInjector.Component routeTabComponent() {
      return new RouteTabInjector_ComponentImpl();
    }

    @Override
    public AccountTabInjector.Component accountTabComponent() {
      return new AccountTabInjector_ComponentImpl();
    }

    /**
     * Child graph for the navigation bar, built from the caller's module. A null module throws at
     * once.
     */
    @Override
    public NavigationBarInjector.Component navigationBarComponent(NavigationBarInjector.Module module) {
      return new NavigationBarInjector_ComponentImpl(module);
    }

    @Override
    public AchievementDetailsInjector.Component achievementDetailsComponent(AchievementDetailsInjector.Module module) {
      return new AchievementDetailsInjector_ComponentImpl(module);
    }

    @Override
    public EulaInjector.Component eulaComponent(EulaInjector.Module module) {
      return new EulaInjector_ComponentImpl(module);
    }

    /**
     * Navigation bar graph. It holds its module, and its constructor runs initialize() right after
     * storing it.
     */
    private final class NavigationBarInjector_ComponentImpl implements NavigationBarInjector.Component {
      private Provider<NavigationBarNavigator> navigationBarNavigatorProvider;

      private Provider<NavigationBarContract.Navigator> provideNavigatorProvider;

      private Provider<NavigationBarPresenter> navigationBarPresenterProvider;

      private Provider<NavigationBarContract.Presenter> providePresenterProvider;

      private MembersInjector<NavigationBarFrame> navigationBarFrameMembersInjector;

      private final NavigationBarInjector.Module module;

      private NavigationBarInjector_ComponentImpl(NavigationBarInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
        initialize();
      }
    }

    /**
     * Graph for one achievement details dialog. The achievement and the dialog fragment come from
     * the module, so each dialog needs its own component.
     */
    private final class AchievementDetailsInjector_ComponentImpl implements AchievementDetailsInjector.Component {
      private Provider<DialogFragment> provideDialogFragmentProvider;

      private Provider<ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator> achievementDetailsNavigatorProvider;

      private Provider<Achievement> provideAchievementProvider;

      private Provider<ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract.Navigator> provideNavigatorProvider;

      private Provider<AchievementDetailsPresenter> achievementDetailsPresenterProvider;

      private MembersInjector<AchievementDetailsFragment> achievementDetailsFragmentMembersInjector;

      private final AchievementDetailsInjector.Module achievementDetailsInjectorModule;

      /**
       * The module must be non-null. It supplies the achievement, the dialog fragment and the
       * navigator binding.
       */
      private AchievementDetailsInjector_ComponentImpl(
          AchievementDetailsInjector.Module achievementDetailsInjectorModule) {
        this.achievementDetailsInjectorModule = Preconditions.checkNotNull(achievementDetailsInjectorModule);
        initialize();
      }

      private void initialize() {

        // None of these providers is cached, so every get() asks the module or factory again. The
        // fragment receives a presenter created on demand.
        this.provideAchievementProvider =
            AchievementDetailsInjector_Module_ProvideAchievementFactory.create(achievementDetailsInjectorModule);

        this.provideDialogFragmentProvider =
            AchievementDetailsInjector_Module_ProvideDialogFragmentFactory.create(achievementDetailsInjectorModule);

        // Needs the dialog fragment provider above plus the application's auth service.
        this.achievementDetailsNavigatorProvider =
            AchievementDetailsNavigator_Factory.create(provideDialogFragmentProvider, DaggerApplicationComponent.this.providesAuthServiceProvider);

        this.provideNavigatorProvider =
            AchievementDetailsInjector_Module_ProvideNavigatorFactory.create(achievementDetailsInjectorModule, achievementDetailsNavigatorProvider);

        // No field injection on the presenter; its inputs are the achievement, navigator and auth
        // service.
        this.achievementDetailsPresenterProvider =
            AchievementDetailsPresenter_Factory.create(MembersInjectors.noOp(), provideAchievementProvider, provideNavigatorProvider,
                DaggerApplicationComponent.this.providesAuthServiceProvider);

        // Takes the application's request dispatcher plus the presenter provider assigned just
        // before, so it must come last.
        this.achievementDetailsFragmentMembersInjector =
            AchievementDetailsFragment_MembersInjector.create(DaggerApplicationComponent.this.providesRequestDispatcherProvider,
                achievementDetailsPresenterProvider);
      }

      @Override
      public void inject(AchievementDetailsFragment fragment) {
        achievementDetailsFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * EULA screen graph. It reaches through two parent graphs: intro settings from the application
     * graph, and root navigator plus back notification service from the activity graph. It must be
     * built from a BusActivity component whose initialize() has finished.
     */
    private final class EulaInjector_ComponentImpl implements EulaInjector.Component {
      private Provider<EulaPresenter> eulaPresenterProvider;

      private Provider<ru.yandex.yandexbus.inhouse.intro.eula.EulaContract.Presenter> providePresenterProvider;

      private MembersInjector<EulaFragment> eulaFragmentMembersInjector;

      private final EulaInjector.Module eulaInjectorModule;

      private EulaInjector_ComponentImpl(EulaInjector.Module eulaInjectorModule) {
        this.eulaInjectorModule = Preconditions.checkNotNull(eulaInjectorModule);
        initialize();
      }

      private void initialize() {

        // BusActivityInjector_ComponentImpl.this names the enclosing activity graph, so the EULA
        // presenter uses that activity's cached root navigator, not a new one.
        this.eulaPresenterProvider =
            EulaPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.providesIntroSettingsProvider,
                BusActivityInjector_ComponentImpl.this.providesRootNavigatorProvider,
                BusActivityInjector_ComponentImpl.this.provideBackNotificationServiceProvider);

        // Exposes the concrete presenter through the EulaContract interface via the module. It is
        // not cached, so each injection gets a new presenter.
        this.providePresenterProvider =
            EulaInjector_Module_ProvidePresenterFactory.create(eulaInjectorModule, eulaPresenterProvider);

        this.eulaFragmentMembersInjector =
            EulaFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(EulaFragment fragment) {
        eulaFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }
}
