package ru.yandex.yandexbus.inhouse.di;
import android.content.Context;
import android.content.SharedPreferences;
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
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapContract;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapContract;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsFragment;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideBuildSourceFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvidesDeparturePointFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvidesDestinationPointFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsNavigator;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navbar.roots.RouteRootFragment;
import ru.yandex.yandexbus.inhouse.navbar.roots.RouteRootFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RoadEventRouteService;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RoadEventRouteService_Factory;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector_Module_ProvideTransportLayerFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector_Module_ProvideTransportMapPresenterFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector_Module_ProvideTransportMapServiceFactory;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapNavigator;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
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
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapContract;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapContract;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapNavigator;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

import rx.Observable;

/**
 * Root of the object graph. Each Provider field here is shared by the nested components below,
 * which reach it through DaggerApplicationComponent.this, so one instance of this class defines
 * one set of application-wide objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> context;

  private Provider<AdvertSettings> advertSettings;

  private Provider<AlarmSettings> alarmSettings;

  private Provider<ApplicationProperties> applicationProperties;

  private Provider<CarshareSettings> carshareSettings;

  private Provider<MapSettings> mapSettings;

  private Provider<RegionSettings> regionSettings;

  private Provider<RoadEventsSettings> roadEventsSettings;

  private Provider<RouteSettings> routeSettings;

  private Provider<SettingsManager> settingsManager;

  private Provider<TransportSettings> transportSettings;

  private Provider<VelobikeSettings> velobikeSettings;

  private Provider<CarsharingApi> carsharingApi;

  private Provider<Moshi> moshi;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<CarsharingService> carsharingService;

  private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEvents;

  private Provider<CarsharingManagerImpl> carsharingManagerImpl;

  private Provider<CarsharingManager> carsharingManager;

  private Provider<RouteVariantsRepository> routeVariantsRepository;

  private Provider<VehicleFiltersRepository> vehicleFiltersRepository;

  private Provider<MapKit> mapKit;

  private Provider<PedestrianRouter> pedestrianRouter;

  private Provider<RxPedestrianRouter> rxPedestrianRouter;

  private Provider<TaxiManager> taxiManager;

  private Provider<RequestDispatcher> requestDispatcher;

  private Provider<AuthService> authService;

  private Provider<Observable<CityLocationInfo>> cityLocationInfoObservable;

  private Provider<AwardService> awardService;

  private Provider<DataSyncManager> dataSyncManager;

  private Provider<LocationService> locationService;

  private Provider<SearchManager> searchManager;

  private Provider<SearchService> searchService;

  private MembersInjector<ChainInfoDelegate> chainInfoDelegateInjector;

  private Provider<FeatureManager> featureManager;

  private Provider<IntroSettings> introSettings;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<SettingsService> settingsService;

  private MembersInjector<PartnersActivity> partnersActivityInjector;

  private MembersInjector<BusApplication> busApplicationInjector;

  /**
   * Activity-level component. Being a non-static inner class, it can only exist alongside a
   * DaggerApplicationComponent and reads that component's providers directly. Its own providers
   * (fragmentActivity, rootNavigator, cameraController and the rest) are shared by the tab
   * components nested inside it.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    private final BusActivityInjector.Module busActivityModule;

    private final ActivityModule activityModule;

    private Provider<FragmentActivity> fragmentActivity;

    private final MapModule mapModule;

    private Provider<Map> map;

    private final NavigationModule navigationModule;

    private Provider<RxPermissions> rxPermissions;

    private final PermissionsModule permissionsModule;

    private Provider<PermissionHelper> permissionHelper;

    private Provider<ScreenChangesNotifier> screenChangesNotifier;

    private Provider<RootNavigator> rootNavigator;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigator;

    private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

    private Provider<MainMapControlsContract.Interactor> mainMapControlsInteractor;

    private Provider<CountryDetector> countryDetector;

    private Provider<UserPlacemarkController> userPlacemarkController;

    private Provider<VisibleRegion> visibleRegion;

    private Provider<MapButtonsController> mapButtonsController;

    private Provider<MapControlsService> mapControlsService;

    private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenter;

    private Provider<MainMapControlsContract.Presenter> mainMapControlsContractPresenter;

    private final PromolibModule promolibModule;

    private Provider<PromolibServiceImpl> promolibServiceImpl;

    private Provider<PromolibService> promolibService;

    private final IntroModule introModule;

    private Provider<IntroSequenceFactory> introSequenceFactory;

    private Provider<IntroService> introService;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;

    private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;

    private MembersInjector<BusActivity> busActivityInjector;

    private Provider<BackNotificationService> backNotificationService;

    private Provider<CameraController> cameraController;

    private Provider<CardStateListener> cardStateListener;

    private final IntentModule intentModule;

    private Provider<OpenNotificationHandler> openNotificationHandler;

    private Provider<IntentHandler> intentHandler;

    private Provider<MapController> mapController;

    /**
     * Map-tab component. Every module is created here with a no-argument constructor, so nothing
     * from the caller can configure this graph. Anything that varies per screen has to come from
     * the outer components instead.
     */
    private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
      private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

      private final TransportMapModule transportMapModule = new TransportMapModule();

      private final StopMapModule stopMapModule = new StopMapModule();

      private final SearchMapModule searchMapModule = new SearchMapModule();

      private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

      private final EdadealMapModule edadealMapModule = new EdadealMapModule();

      private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

      private Provider<EdadealLayer> edadealLayer;

      private Provider<TransportLayer> transportLayer;

      private Provider<StopLayer> stopLayer;

      private Provider<StopMapService> stopMapService;

      private Provider<TransportMapNavigator> transportMapNavigator;

      private Provider<TransportMapPresenter> transportMapPresenter;

      private Provider<TransportMapContract.Presenter> transportMapContractPresenter;

      private Provider<StopMapNavigator> stopMapNavigator;

      private Provider<StopMapPresenter> stopMapPresenter;

      private Provider<StopMapContract.Presenter> stopMapContractPresenter;

      private Provider<CarsharingLayer> carsharingLayer;

      private Provider<CarsharingMapNavigator> carsharingMapNavigator;

      private Provider<CarsharingMapPresenter> carsharingMapPresenter;

      private Provider<CarsharingMapContract.Presenter> carsharingMapContractPresenter;

      private Provider<EdadealMapNavigator> edadealMapNavigator;

      private Provider<EdadealMapPresenter> edadealMapPresenter;

      private Provider<EdadealMapContract.Presenter> edadealMapContractPresenter;

      private Provider<VelobikeLayer> velobikeLayer;

      private Provider<VelobikeMapNavigator> velobikeMapNavigator;

      private Provider<VelobikeMapPresenter> velobikeMapPresenter;

      private Provider<VelobikeMapContract.Presenter> velobikeMapContractPresenter;

      private Provider<SearchLayer> searchLayer;

      private Provider<SearchMapNavigator> searchMapNavigator;

      private Provider<SearchMapPresenter> searchMapPresenter;

      private Provider<SearchMapContract.Presenter> searchMapContractPresenter;

      private Provider<SearchQueryManager> searchQueryManager;

      private Provider<SearchBridge> searchBridge;

      private Provider<TransportFilterMapService> transportFilterMapService;

      private Provider<MapProxy> mapProxy;

      private Provider<RoadEventMapService> roadEventMapService;

      private MapTabInjector_ComponentImpl() {
        initialize();
      }
    }

    /**
     * Route-tab component. Its mapProxy and routeMapService are shared by both nested route
     * components, so RouteRootFragment and RouteVariantsFragment see the same instances as long as
     * they come from the same route-tab component.
     */
    private final class RouteTabInjector_ComponentImpl implements RouteTabInjector.Component {
      private final RouteTabInjector.Module routeTabModule = new RouteTabInjector.Module();

      private Provider<MapProxy> mapProxy;

      private Provider<RouteMapService> routeMapService;

      /**
       * Component for RouteRootFragment. Unlike the map-tab modules, its module is passed in by
       * the caller, so provider output can depend on state the caller put into that module.
       */
      private final class RouteRootInjector_ComponentImpl implements RouteRootInjector.Component {
        private final RouteRootInjector.Module routeRootModule;

        private Provider<TransportLayer> transportLayer;

        private Provider<TransportMapNavigator> transportMapNavigator;

        private Provider<TransportMapContract.Presenter> transportMapContractPresenter;

        private Provider<TransportMapService> transportMapService;

        private Provider<RoadEventRouteService> roadEventRouteService;

        private MembersInjector<RouteRootFragment> routeRootFragmentInjector;

        private RouteRootInjector_ComponentImpl(RouteRootInjector.Module routeRootModuleParam) {
          // A null module fails here, at construction, rather than later inside a factory on the
          // first get().
          this.routeRootModule = Preconditions.checkNotNull(routeRootModuleParam);
          initialize();
        }

        private void initialize() {
          // DoubleCheck.provider caches the first instance it creates, so there is one
          // RoadEventRouteService per RouteRootInjector_ComponentImpl. A second component made for
          // another fragment gets its own service. Its inputs still come from the enclosing
          // activity and route-tab scopes, so those are shared.
          this.roadEventRouteService =
              DoubleCheck.provider(
                  RoadEventRouteService_Factory.create(
                      BusActivityInjector_ComponentImpl.this.cameraController,
                      RouteTabInjector_ComponentImpl.this.mapProxy,
                      BusActivityInjector_ComponentImpl.this.rootNavigator));
          // transportLayer has to be assigned before the presenter and service factories below.
          // Each factory keeps the provider reference it receives at create() time, so moving this
          // line down would hand them a null field and fail on the first get().
          this.transportLayer =
              DoubleCheck.provider(
                  RouteRootInjector_Module_ProvideTransportLayerFactory.create(
                      this.routeRootModule,
                      DaggerApplicationComponent.this.context,
                      RouteTabInjector_ComponentImpl.this.mapProxy));
          // This provider is not wrapped in DoubleCheck, so every get() builds a new navigator. In
          // practice its only consumer is the cached presenter below, so one navigator is created
          // per component.
          this.transportMapNavigator =
              TransportMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
          // Depends on transportMapNavigator and transportLayer, which are both assigned above.
          // The presenter is cached, and the TransportMapService below receives this same
          // instance.
          this.transportMapContractPresenter =
              DoubleCheck.provider(
                  RouteRootInjector_Module_ProvideTransportMapPresenterFactory.create(
                      this.routeRootModule,
                      this.transportMapNavigator,
                      DaggerApplicationComponent.this.networkConnectivityEvents,
                      RouteTabInjector_ComponentImpl.this.mapProxy,
                      this.transportLayer));
          // This must follow the layer and presenter assignments, because it captures both
          // providers. Because it is cached, the fragment and any later get() share one service
          // and one presenter.
          this.transportMapService =
              DoubleCheck.provider(
                  RouteRootInjector_Module_ProvideTransportMapServiceFactory.create(
                      this.routeRootModule,
                      BusActivityInjector_ComponentImpl.this.fragmentActivity,
                      this.transportLayer,
                      this.transportMapContractPresenter));
          // Assigned last because it captures five providers, and all of them must already be
          // non-null. The two from the route-tab scope are shared with RouteVariantsFragment.
          this.routeRootFragmentInjector =
              RouteRootFragment_MembersInjector.create(
                  RouteTabInjector_ComponentImpl.this.mapProxy,
                  this.roadEventRouteService,
                  BusActivityInjector_ComponentImpl.this.userPlacemarkController,
                  this.transportMapService,
                  RouteTabInjector_ComponentImpl.this.routeMapService);
        }

        @Override
        public void inject(RouteRootFragment target) {
          // Injecting the same fragment again sets its fields to the same cached instances, except
          // where a provider is unscoped.
          this.routeRootFragmentInjector.injectMembers(target);
        }
      }

      /**
       * Component for RouteVariantsFragment. The caller's module supplies the departure point, the
       * destination point and the analytics values, so each component is tied to one routing
       * request.
       */
      private final class RouteVariantsInjector_ComponentImpl implements RouteVariantsInjector.Component {
        private final RouteVariantsInjector.Module routeVariantsModule;

        private Provider<RouteVariantsNavigator> routeVariantsNavigatorImpl;

        private Provider<RouteVariantsContract.Navigator> routeVariantsNavigator;

        private Provider<MapProxy> routeVariantsMapProxy;

        private Provider<RoutePoint> departurePoint;

        private Provider<RoutePoint> destinationPoint;

        private Provider<GenaAppAnalytics.RouteMakeRouteType> makeRouteType;

        private Provider<GenaAppAnalytics.RouteStartRoutingSource> startRoutingSource;

        private Provider<RouteVariantsPresenter> routeVariantsPresenterImpl;

        private Provider<RouteVariantsContract.Presenter> routeVariantsPresenter;

        private MembersInjector<RouteVariantsFragment> routeVariantsFragmentInjector;

        private RouteVariantsInjector_ComponentImpl(RouteVariantsInjector.Module routeVariantsModuleParam) {
          this.routeVariantsModule = Preconditions.checkNotNull(routeVariantsModuleParam);
          initialize();
        }

        private void initialize() {
          // This is unscoped by itself. The cached routeVariantsNavigator on the next line is what
          // makes one navigator per component, and nothing else should read this provider directly
          // if a single instance is expected.
          this.routeVariantsNavigatorImpl =
              RouteVariantsNavigator_Factory.create(
                  BusActivityInjector_ComponentImpl.this.fragmentActivity,
                  BusActivityInjector_ComponentImpl.this.rootNavigator,
                  DaggerApplicationComponent.this.taxiManager);
          // The module maps the concrete navigator to the contract type. Wrapping it in
          // DoubleCheck keeps one instance even though the underlying factory creates a new one on
          // each call.
          this.routeVariantsNavigator =
              DoubleCheck.provider(
                  RouteVariantsInjector_Module_ProvideNavigatorFactory.create(
                      this.routeVariantsModule, this.routeVariantsNavigatorImpl));
          // A per-component MapProxy derived from the route tab's shared mapProxy. It is cached,
          // so the presenter always works with the same proxy.
          this.routeVariantsMapProxy =
              DoubleCheck.provider(
                  RouteVariantsInjector_Module_ProvideMapProxyFactory.create(
                      this.routeVariantsModule, RouteTabInjector_ComponentImpl.this.mapProxy));
          // The four providers from here through startRoutingSource are not cached. Each get()
          // asks the module again, so the values reflect the module's state at the moment the
          // presenter is built, not at component creation.
          this.departurePoint =
              RouteVariantsInjector_Module_ProvidesDeparturePointFactory.create(
                  this.routeVariantsModule);
          this.destinationPoint =
              RouteVariantsInjector_Module_ProvidesDestinationPointFactory.create(
                  this.routeVariantsModule);
          this.makeRouteType =
              RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory.create(
                  this.routeVariantsModule);
          this.startRoutingSource =
              RouteVariantsInjector_Module_ProvideBuildSourceFactory.create(this.routeVariantsModule);
          // Every provider passed here must already be assigned above. The no-op members injector
          // means the presenter receives everything through this constructor call and nothing
          // through field injection. The factory itself is unscoped, so single-instance behaviour
          // depends on the cached wrapper below.
          this.routeVariantsPresenterImpl =
              RouteVariantsPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  DaggerApplicationComponent.this.routeVariantsRepository,
                  this.routeVariantsNavigator,
                  DaggerApplicationComponent.this.vehicleFiltersRepository,
                  DaggerApplicationComponent.this.settingsService,
                  this.routeVariantsMapProxy,
                  DaggerApplicationComponent.this.taxiManager,
                  DaggerApplicationComponent.this.awardService,
                  RouteTabInjector_ComponentImpl.this.routeMapService,
                  this.departurePoint,
                  this.destinationPoint,
                  this.makeRouteType,
                  this.startRoutingSource);
          // The one cached presenter per component. The fragment injector below gets exactly this
          // instance, so re-injecting the fragment keeps the same presenter.
          this.routeVariantsPresenter =
              DoubleCheck.provider(
                  RouteVariantsInjector_Module_ProvidePresenterFactory.create(
                      this.routeVariantsModule, this.routeVariantsPresenterImpl));
          // Only the presenter is injected into the fragment. All other dependencies reach it
          // through the presenter.
          this.routeVariantsFragmentInjector =
              RouteVariantsFragment_MembersInjector.create(this.routeVariantsPresenter);
        }

        @Override
        public void inject(RouteVariantsFragment fragment) {
          // This may be called again for a recreated fragment from the same component, in which
          // case it receives the existing presenter rather than a new one.
          this.routeVariantsFragmentInjector.injectMembers(fragment);
        }
      }
    }
  }
}
